/*
 * Shows the stored message as a short toast with the guide activity's context, created only when
 * the task runs.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class GuideToastTask implements Runnable {

    final GuideActivity activity;

    private final String message;

    GuideToastTask(GuideActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }

}
