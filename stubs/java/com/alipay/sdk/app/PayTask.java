package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service): no payment can be made here, so every
 * payment answers unpaid, cancelled by the user (resultStatus 6001), in Alipay's result format.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
