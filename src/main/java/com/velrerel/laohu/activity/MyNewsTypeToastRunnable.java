/*
 * Shows a short toast through LeftMenuMyNEWSTypeActivity's context with the message given at
 * construction. Because the runnable carries its own text, it can be run later without arguments.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class MyNewsTypeToastRunnable implements Runnable {

    final LeftMenuMyNEWSTypeActivity activity;
    /**
     * 显示的文字
     */
    private final String message;

    MyNewsTypeToastRunnable(
            final LeftMenuMyNEWSTypeActivity leftMenuMyNEWSTypeActivity,
            final String message) {
        activity = leftMenuMyNEWSTypeActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
