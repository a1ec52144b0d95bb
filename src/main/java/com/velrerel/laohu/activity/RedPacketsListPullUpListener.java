/*
 * Pull-up hook for the red-packets list: each event calls loadPage(1), a non-zero mode that
 * RedPacketsListStopRefreshRunnable pairs with onLoadMoreComplete.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class RedPacketsListPullUpListener implements VoidCallback {

    RedPacketsListPullUpListener(final RedPacketsListActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsListActivity activity;

    @Override
    public void onEvent() {
        activity.loadPage(1);
    }
}
