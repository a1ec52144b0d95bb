/*
 * Shows the given text as a toast over the settings activity through ToastUtils, with duration
 * argument 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.utils.ToastUtils;

/**
 * 
 * 
 * 显示消息内容的类；
 *
 */
class MessageRunnable implements Runnable {

    final LeftMenuMySetActivity activity;
    private final String message;

    MessageRunnable(LeftMenuMySetActivity leftmenumysetactivity, String s) {
        activity = leftmenumysetactivity;
        message = s;
    }

    public void run() {
    	ToastUtils.showToast(activity, message, 0);
    }
}
