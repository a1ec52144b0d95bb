/*
 * Shows a short Toast with the message fixed at construction, using the registration activity
 * itself as the context, each time the runnable is run.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class RegistrationMessageToastRunnable implements Runnable {

    RegistrationMessageToastRunnable(final RegistrationTwoActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    private final RegistrationTwoActivity activity;
    private final String message;

    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
