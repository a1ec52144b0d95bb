/*
 * Ends the loading indicator for the current mode: if loadMode is 0 it completes a pull-down
 * refresh, and any other mode completes a load-more. loadMode is read when the runnable runs, not
 * when it is built.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.CustomListView;

class RedPacketsListStopRefreshRunnable implements Runnable {

    RedPacketsListStopRefreshRunnable(final RedPacketsListActivity activity, final CustomListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    private final RedPacketsListActivity activity;
    private final CustomListView listView;

    @Override
    public void run() {
        if(activity.loadMode == 0){
                listView.onRefreshComplete();
        }else{
                listView.onLoadMoreComplete();
        }
    }

}
