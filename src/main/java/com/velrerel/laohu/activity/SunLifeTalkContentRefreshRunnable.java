/*
 * Ends the list's pending animation after a load by checking loadMode: 1 ends load-more, and any
 * other value, including 0, ends refresh.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.CustomListView;

class SunLifeTalkContentRefreshRunnable implements Runnable {
    final SunLifeTalkContentActivity activity;
    private final CustomListView listView;
    
    SunLifeTalkContentRefreshRunnable(SunLifeTalkContentActivity activity, CustomListView listView) {
        this.activity = activity;
        this.listView = listView;
    }
    
    @Override
    public void run() {
        if (activity.loadMode == 1) {
            listView.onLoadMoreComplete();
        } else {
            listView.onRefreshComplete();
        }
    }
}
