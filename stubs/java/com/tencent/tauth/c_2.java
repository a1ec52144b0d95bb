package com.tencent.tauth;

import android.content.Intent;

/** Stand-in for the QQ sign-in SDK's activity-result hand-over (obfuscated name); the stand-in sign-in has already answered, so there is nothing to hand on. */
public class c_2 {
    public static boolean a(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
