/*
 * Shows one short toast through the activity's context field. As a Runnable, it can be handed to a
 * thread or handler that shows UI.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class TeamAskToastRunnable implements Runnable {
    final TeamAskActivity activity;

    private final String message;

    TeamAskToastRunnable(TeamAskActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT)
                .show();
    }
}
