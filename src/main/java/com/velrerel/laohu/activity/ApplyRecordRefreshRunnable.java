/*
 * Ends the list view's pending animation once a load finishes, picking which animation by the
 * activity's refreshType.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.CustomListView;

class ApplyRecordRefreshRunnable implements Runnable {
    final ApplyRecordActivity activity;
    private final CustomListView listView;

    ApplyRecordRefreshRunnable(ApplyRecordActivity activity, CustomListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void run() {

        // refreshType 0 marks a pull-to-refresh; any other value is treated as load-more.
        if (activity.refreshType == 0) {
            listView.onRefreshComplete();
        } else {
            listView.onLoadMoreComplete();
        }
    }
}
