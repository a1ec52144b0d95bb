/*
 * Pull-to-refresh callback for the team plan list: each trigger reloads with page mode 0, the
 * counterpart of load-more's mode 1.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.view.NoArgCallback;

class TeamPlanRefreshListener implements NoArgCallback {
    final TeamPlanActivity activity;

    // 刷新监听
    TeamPlanRefreshListener(TeamPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady()
    {
        activity.loadPage(0);
    }
}
