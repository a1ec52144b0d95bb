/*
 * Ends the list's pull-down refresh or load-more state, chosen by the activity's loadMode.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.CustomListView;

class ListRefreshRunnable implements Runnable {
        /**
         * loadMode is read when run, not when this object is built, so a mode change in between
         * changes which state is ended.
         */
        final SunteamActivity activity;

        private final CustomListView listView;

        ListRefreshRunnable(SunteamActivity activity, CustomListView listView) {
            this.activity = activity;
            this.listView = listView;
        }

        // 根据加载模式结束下拉刷新或上拉加载
        @Override
        public void run() {
            // Only loadMode 0 calls c(). Every other mode calls d().
            if (activity.loadMode == 0)
                listView.onRefreshComplete();
            else {
                // Any loadMode other than 0 ends the load-more state.
                listView.onLoadMoreComplete();
            }
        }
    };
