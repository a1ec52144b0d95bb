/*
 * Shows a short Toast with the message fixed at construction, using the red-packets list
 * activity's context, each time the runnable is run.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class RedPacketsListToastRunnable implements Runnable {

    RedPacketsListToastRunnable(final RedPacketsListActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    private final RedPacketsListActivity activity;
    private final String message;

    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
