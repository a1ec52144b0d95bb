/*
 * Shows a short toast with the given text over the change-password activity. As a Runnable it can
 * be posted to the UI thread.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

/**
 * 
 * 
 * 修改密码的线程使用的toast
 *
 */
class ChangePassToastRunnable implements Runnable {

    final LeftMenuSetItemChangePassActivity activity;
    private final String message;

    ChangePassToastRunnable(LeftMenuSetItemChangePassActivity leftmenusetitemchangepassactivity, String s) {
    	activity = leftmenusetitemchangepassactivity;
        message = s;
    }

    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, message, 0).show();
    }
}
