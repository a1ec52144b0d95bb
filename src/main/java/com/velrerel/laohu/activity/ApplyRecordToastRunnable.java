/*
 * Shows a short Toast with the message fixed at construction, using the apply-record activity's
 * context, each time the runnable is run.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class ApplyRecordToastRunnable implements Runnable {

    ApplyRecordToastRunnable(final ApplyRecordActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    private final ApplyRecordActivity activity;
    private final String message;

    @Override
    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
