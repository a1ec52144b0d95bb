/*
 * Pull-to-refresh callback for the ask list: each trigger reloads with page mode 0, the
 * counterpart of load-more's mode 1.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.view.NoArgCallback;

class PlanAskRefreshListener implements NoArgCallback {
    final PlanAskActivity activity;

    // 刷新监听
    PlanAskRefreshListener(PlanAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady()
    {
        activity.loadPage(0);
    }
}
