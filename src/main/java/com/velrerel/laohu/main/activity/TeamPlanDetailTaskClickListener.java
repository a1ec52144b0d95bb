/*
 * Click handler for a task row. The view's tag must hold an Integer index into taskItems; it is
 * stored as selectedIndex. Only a task whose status is "0" starts completeTask; any other status
 * gets a toast instead of a second request.
 */
package com.velrerel.laohu.main.activity;

import android.view.View;

import com.velrerel.laohu.main.model.AnswerItem;

class TeamPlanDetailTaskClickListener implements View.OnClickListener {
    final TeamPlanDetailActivity activity;

    TeamPlanDetailTaskClickListener(TeamPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        /*参数存储*/
        activity.selectedIndex = (Integer) v.getTag();

        /*已完成任务不能重复*/
        if (((AnswerItem) activity.taskItems.get(activity.selectedIndex)).getStatus().equals("0")) {
            activity.completeTask(((AnswerItem) activity.taskItems.get(activity.selectedIndex)).getId() + "");
        } else {
            activity.showToast("计划已完成");
        }
    }
}
