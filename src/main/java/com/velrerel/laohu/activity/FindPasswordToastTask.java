/*
 * Shows the stored message as a short toast with the application context, created when run rather
 * than when constructed.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class FindPasswordToastTask implements Runnable {

    private final String message;

    final FindpasswordActivity activity;

    FindPasswordToastTask(FindpasswordActivity activity, String message) {

        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {

        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
