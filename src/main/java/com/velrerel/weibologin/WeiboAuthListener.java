/*
 * Receives Weibo authorization results, parses the returned Bundle into an Oauth2AccessToken and
 * posts the outcome to WeiboLoginHelper.handler. A valid session sends what 1014 with the token as
 * obj. Otherwise it sends what 1015 with no obj. Exceptions and cancellation send nothing.
 */
package com.velrerel.weibologin;

import android.os.Bundle;
import android.os.Message;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    private Oauth2AccessToken token;

    @Override
    public void onComplete(Bundle bundle) {
        Message message = WeiboLoginHelper.handler.obtainMessage();
        token = Oauth2AccessToken.parseAccessToken(bundle);
        if (token.isSessionValid()) {
            message.obj = token;
            message.what = 1014;
            WeiboLoginHelper.handler.sendMessage(message);
        } else {
            message.what = 1015;
            bundle.getString("code", "");
            WeiboLoginHelper.handler.sendMessage(message);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
    }

    @Override
    public void onCancel() {
    }
}
