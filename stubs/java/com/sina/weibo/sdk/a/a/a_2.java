package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.c_2;

/** Stand-in for the Weibo SDK's sign-in handler (obfuscated name): no Weibo client exists here, so a(listener) answers cancelled. */
public class a_2 {
    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
    }

    /** Starts the sign-in; here it is cancelled at once. */
    public void a(c_2 listener) {
        listener.a();
    }

    /** Hands an activity result on; the stand-in sign-in has already answered. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
