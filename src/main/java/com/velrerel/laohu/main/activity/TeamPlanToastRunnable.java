/*
 * Runnable that, when run, shows its stored message as a short toast using the activity's context.
 */
package com.velrerel.laohu.main.activity;

import android.widget.Toast;

class TeamPlanToastRunnable implements Runnable {
    final TeamPlanActivity activity;

    private final String message;

    TeamPlanToastRunnable(TeamPlanActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
