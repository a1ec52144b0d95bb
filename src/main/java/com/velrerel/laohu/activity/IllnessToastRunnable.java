/*
 * Shows a short toast on IllnessRecordActivity with a message fixed at construction. Because the
 * runnable carries its own text, it can be run later without arguments.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class IllnessToastRunnable implements Runnable {

    final IllnessRecordActivity activity;
    /**
     * 显示的文字
     */
    private final String message;

    IllnessToastRunnable(
            final IllnessRecordActivity illnessRecordActivity,
            final String message) {
        activity = illnessRecordActivity;
        this.message = message;
    }

    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
