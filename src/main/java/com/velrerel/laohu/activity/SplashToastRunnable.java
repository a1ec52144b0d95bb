/*
 * Shows a short toast with the stored message over the splash activity, wrapped as a Runnable so
 * it can be posted.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class SplashToastRunnable implements Runnable {
    final SplashActivity activity;
    private final String message;

    SplashToastRunnable(SplashActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
