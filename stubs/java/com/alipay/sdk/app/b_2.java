package com.alipay.sdk.app;

import android.app.Activity;

/** Stand-in for the Alipay SDK's PayTask under its obfuscated name: a(orderInfo) = pay, unpaid as PayTask answers. */
public class b_2 extends PayTask {
    public b_2(Activity activity) {
        super(activity);
    }

    public String a(String orderInfo) {
        return pay(orderInfo);
    }
}
