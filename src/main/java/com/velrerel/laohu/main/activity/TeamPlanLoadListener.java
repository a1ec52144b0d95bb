/*
 * Load-more callback for the team plan list: each event loads with page mode 1, where refresh uses
 * 0.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.view.VoidCallback;

class TeamPlanLoadListener implements VoidCallback {
    final TeamPlanActivity activity;

    // 更多监听
    TeamPlanLoadListener(TeamPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent()
    {
        activity.loadPage(1);
    }
}
