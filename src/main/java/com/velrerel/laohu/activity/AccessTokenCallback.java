/*
 * Handles the reply to a WeChat access-token request. It first closes the loading dialog that
 * LoginHandler passed in. It then either stores the parsed token on the login activity and posts
 * 1010, so LoginHandler logs in with its openid, or posts 1011 to report failed authorization.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.text.TextUtils;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.wechatlogin.WechatTokenResponse;

/**
 * 
 * 
 * 得到微信的accessToken 的回调消息的处理显示
 *
 */
class AccessTokenCallback implements HttpCallback {

    final LoginHandler loginHandler;
    private final Dialog dialog;

    AccessTokenCallback(LoginHandler loginhandler, Dialog dialog1) {
        loginHandler = loginhandler;
        dialog = dialog1;
    }

    public void onResponse(String response) {
        dialog.dismiss();
        try {
            // A non-empty access_token field is the only test for success. A parse exception skips
            // both messages and shows a toast instead.
            if (!TextUtils.isEmpty(JsonUtils.getStringFromJson(response, "access_token"))) {
                loginHandler.activity.thirdPartyLoginHelper = new WechatTokenResponse(JsonUtils.parseJsonObject(response));
                loginHandler.activity.loginHandler.sendEmptyMessage(1010);
            } else {
                loginHandler.activity.loginHandler.sendEmptyMessage(1011);
            }
        } catch (Exception exception) {
        	loginHandler.activity.showToast("获取数据失败");
        }
    }
}
