/*
 * Shows a short toast with the given message through the activity's context, wrapped as a Runnable
 * so it can be queued and run later.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class SetBaseIllTypeToastRunnable implements Runnable {
    final SetBaseIllTypeActivity activity;
    private final String message;

    SetBaseIllTypeToastRunnable(SetBaseIllTypeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
