package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the QQ sign-in SDK's Tencent entry point: no QQ client or session exists here, so a sign-in answers cancelled. */
public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    /** Hands an activity result on; the stand-in sign-in has already answered, so there is nothing to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
