/*
 * Shows one short toast with the stored text through the activity's context field. As a Runnable,
 * it can be posted to the UI thread.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class TeamToastRunnable implements Runnable {
    final SunTeamDetailActivity activity;

    private final String message;

    TeamToastRunnable(SunTeamDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT)
                .show();
    }
}
