/*
 * Shows a short toast through LeftMenuMyCountActivity's context with a message fixed at
 * construction, so the text can be shown later by running the object.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class MyCountToastRunnable implements Runnable {

    final LeftMenuMyCountActivity activity;
    /**
     * 显示的文字
     */
    private final String message;

    MyCountToastRunnable(
            final LeftMenuMyCountActivity leftMenuMyCountActivity,
            final String message) {
        activity = leftMenuMyCountActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
