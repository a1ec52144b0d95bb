/*
 * Shows a short Toast with the message fixed at construction, using the red-packets activity's
 * context, each time the runnable is run.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class RedPacketsToastRunnable implements Runnable {

    RedPacketsToastRunnable(final RedPacketsActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    private final RedPacketsActivity activity;
    private final String message;

    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
