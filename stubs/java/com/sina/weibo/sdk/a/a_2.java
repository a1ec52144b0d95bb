package com.sina.weibo.sdk.a;

import android.content.Context;

/** Stand-in for the Weibo SDK's app sign-in settings (obfuscated name). */
public class a_2 {
    public a_2(Context context, String appKey, String redirectUrl, String scope) {
    }
}
