/*
 * Ends the list view's loading animation after a load: mode 0 finishes a refresh, and any other
 * mode finishes a load-more.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.CustomListView;

class CompleteLoadTask implements Runnable {

    private final CustomListView listView;

    final ChargeRecordActivity activity;

    CompleteLoadTask(final ChargeRecordActivity activity, CustomListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void run() {
        if (activity.mode == 0)
            listView.onRefreshComplete();
        else
            listView.onLoadMoreComplete();
    }
}
