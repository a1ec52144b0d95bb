/*
 * Dispatches handler messages for the team plan list. Message 1 finishes showing a loaded page.
 * Message 2 is sent after a successful submit and reloads the list with page mode 0.
 */
package com.velrerel.laohu.main.activity;

import android.os.Handler;
import android.os.Message;

class TeamPlanHandler extends Handler {
    final TeamPlanActivity activity;

    TeamPlanHandler(TeamPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        /*列表刷新*/
        case 1:
            activity.onLoadComplete();
            break;

        case 2:
            activity.loadPage(0);
            break;

        default:
            break;
        }
    }
}
