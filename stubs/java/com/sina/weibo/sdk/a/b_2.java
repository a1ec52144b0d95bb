package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/** Stand-in for the Weibo SDK's access token (obfuscated name): a(Bundle) reads it, a() tells whether it is valid, b() is the user id. */
public class b_2 {
    private String uid;
    private String token;

    public static b_2 a(Bundle values) {
        b_2 t = new b_2();
        if (values != null) {
            t.uid = values.getString("uid");
            t.token = values.getString("access_token");
        }
        return t;
    }

    public boolean a() {
        return !TextUtils.isEmpty(token);
    }

    public String b() {
        return uid;
    }
}
