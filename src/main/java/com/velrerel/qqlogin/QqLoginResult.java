/*
 * Holds the values from a QQ login response. The String constructor reads each key from the raw
 * JSON through JsonUtils and delegates to the all-fields constructor, and getOpenid exposes only
 * openid.
 */
package com.velrerel.qqlogin;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

/**
 * Fields parsed from the QQ login response JSON.
 */
public class QqLoginResult implements Serializable {

    private String ret;
    private String payToken;
    private String pf;
    private int queryAuthorityCost;
    /**
     * Boxed Long, unlike the int cost fields, so the all-fields constructor can receive null here.
     */
    private Long authorityCost;
    private String openid;
    private int expiresIn;
    private String pfkey;
    private String msg;
    private String accessToken;
    private int loginCost;

    public QqLoginResult(String json){
        // Each key is looked up separately in the same JSON text. query_authority_cost, expires_in
        // and login_cost are read with getIntValue, authority_cost with getLongValue, and the rest
        // as strings. Arguments follow the all-fields constructor's parameter order, so any
        // reordering there must be mirrored here.
        this(JsonUtils.getStringFromJson(json,"ret"),
                JsonUtils.getStringFromJson(json,"pay_token"),
                JsonUtils.getStringFromJson(json,"pf"),
                JsonUtils.getIntValue(json,"query_authority_cost"),
                JsonUtils.getLongValue(json,"authority_cost"),
                JsonUtils.getStringFromJson(json,"openid"),
                JsonUtils.getIntValue(json,"expires_in"),
                JsonUtils.getStringFromJson(json,"pfkey"),
                JsonUtils.getStringFromJson(json,"msg"),
                JsonUtils.getStringFromJson(json,"access_token"),
                JsonUtils.getIntValue(json,"login_cost"));
    }

    /**
     * Assigns every argument unchanged. Because all fields are strings, ints or a Long, an
     * instance can be serialized, for example to carry it as a Message payload.
     */
    public QqLoginResult(String ret, String payToken, String pf, int queryAuthorityCost, Long authorityCost, String openid, int expiresIn, String pfkey, String msg, String accessToken, int loginCost) {
        this.ret = ret;
        this.payToken = payToken;
        this.pf = pf;
        this.queryAuthorityCost = queryAuthorityCost;
        this.authorityCost = authorityCost;
        this.openid = openid;
        this.expiresIn = expiresIn;
        this.pfkey = pfkey;
        this.msg = msg;
        this.accessToken = accessToken;
        this.loginCost = loginCost;
    }

    /**
     * openid is the only field readable outside the class.
     */
    public String getOpenid() {
        return openid;
    }

}
