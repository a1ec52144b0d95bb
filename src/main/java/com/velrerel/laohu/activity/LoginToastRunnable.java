/*
 * Shows a short toast with the given text over the login activity; as a Runnable it can be posted
 * to the UI thread.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

/**
 * 
 * 
 * 登录的toast的显示的内容的处理
 *
 */
class LoginToastRunnable implements Runnable {

    final LoginActivity activity;
    private final String message;

    LoginToastRunnable(LoginActivity loginactivity, String s) {
    	activity = loginactivity;
        message = s;
    }

    public void run() {
        Toast.makeText(activity, message, 0).show();
    }
}
