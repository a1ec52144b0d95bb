/*
 * Turns handler messages into UI work on the detail screen. Message 1 rebuilds the views and
 * adapter after the detail load; message 2 only refreshes the existing adapter after a task is
 * finished.
 */
package com.velrerel.laohu.main.activity;

import android.os.Handler;
import android.os.Message;

class TeamPlanDetailHandler extends Handler {
    final TeamPlanDetailActivity activity;

    TeamPlanDetailHandler(TeamPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        /*刷新list view*/
        case 1:
            activity.refreshViews();
            break;

        /*更新列表*/
        case 2:
            activity.taskAdapter.notifyDataSetChanged();
            break;

        default:
            break;
        }
    }
}
