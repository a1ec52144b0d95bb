package com.velrerel.weibologin;

import android.os.Bundle;
import android.os.Message;

import com.sina.weibo.sdk.a.c_2;

class WeiboAuthListener implements c_2 {

    private com.sina.weibo.sdk.a.b_2 token;

    @Override
    public void a(Bundle bundle) {
        // A fresh Message is taken for each result from the helper's current handler.
        Message message = WeiboLoginHelper.handler.obtainMessage();
        token = com.sina.weibo.sdk.a.b_2.a(bundle);
        // 1014 carries the parsed token object as obj; 1015 is sent with no obj attached.
        if (token.a()) {
            message.obj = token;
            message.what = 1014;
            WeiboLoginHelper.handler.sendMessage(message);
        } else {
            message.what = 1015;
            bundle.getString("code", "");
            WeiboLoginHelper.handler.sendMessage(message);
        }
    }

    /**
     * These two overrides send no message, so the handler hears nothing in those cases.
     */
    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
    }

    @Override
    public void a() {
    }
}
