/*
 * Value object for a WeChat access-token reply. The JSONObject constructor reads each field by
 * name and delegates to the all-fields constructor, and only openid is exposed.
 */
package com.velrerel.wechatlogin;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Fields parsed from the WeChat OAuth access token response.
 */
public class WechatTokenResponse implements Serializable {
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public WechatTokenResponse(String access_token, int expires_in, String refresh_token, String openid, String scope, String unionid) {
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.refresh_token = refresh_token;
        this.openid = openid;
        this.scope = scope;
        this.unionid = unionid;
    }
        public WechatTokenResponse(JSONObject j){
            // expires_in is read by passing j.toString() to getIntValue, which takes JSON text,
            // while the string fields use getStringValue on the JSONObject directly. Arguments
            // follow the all-fields constructor's order.
            this(JsonUtils.getStringValue(j,"access_token"),
                    JsonUtils.getIntValue(j.toString(),"expires_in"),
                    JsonUtils.getStringValue(j,"refresh_token"),
                    JsonUtils.getStringValue(j,"openid"),
                    JsonUtils.getStringValue(j,"scope"),
                    JsonUtils.getStringValue(j,"unionid"));
        }
    public String getOpenid() {
        return openid;
    }
}
