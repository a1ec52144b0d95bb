/*
 * Pull-down hook for the red-packets list: when the list is ready, it calls loadPage(0), the
 * refresh mode that RedPacketsListStopRefreshRunnable pairs with onRefreshComplete.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class RedPacketsListPullDownListener implements NoArgCallback {

    RedPacketsListPullDownListener(final RedPacketsListActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsListActivity activity;

    @Override
    public void onReady() {
        activity.loadPage(0);
    }
}
