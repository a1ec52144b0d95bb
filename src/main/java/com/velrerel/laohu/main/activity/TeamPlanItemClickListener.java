/*
 * Opens the detail screen for a clicked plan. The view tag's Integer row index is saved as
 * selectedIndex, and the matching PlanInfo is passed as the "planInfo" extra. The detail activity
 * starts for a result with request code 3; its reply carries the percent extra.
 */
package com.velrerel.laohu.main.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.main.model.PlanInfo;

class TeamPlanItemClickListener implements View.OnClickListener {
    final TeamPlanActivity activity;

    TeamPlanItemClickListener(TeamPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        /*参数存储*/
        activity.selectedIndex = (Integer) v.getTag();
        PlanInfo planInfo = (PlanInfo) activity.plans
                .get(activity.selectedIndex);

        Intent intent = new Intent(activity.context, TeamPlanDetailActivity.class);
        intent.putExtra("planInfo", planInfo);
        ActivityHelper.gotoNextActivityForResult(activity,
                intent, 3);
    }
}
