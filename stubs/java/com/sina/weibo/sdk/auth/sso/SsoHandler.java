package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/** Stand-in for the Weibo SDK's sign-in handler: no Weibo client exists here, so authorize answers cancelled. */
public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Starts the sign-in; here it is cancelled at once. */
    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /** Hands an activity result on; the stand-in sign-in has already answered. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
