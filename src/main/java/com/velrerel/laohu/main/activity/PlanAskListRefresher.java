/*
 * Runnable that ends both the pull-to-refresh and the load-more states of its list view, so the
 * indicator is cleared whichever gesture started the request.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.view.CustomListView;

class PlanAskListRefresher implements Runnable {
    final PlanAskActivity activity;

    private final CustomListView listView;

    PlanAskListRefresher(PlanAskActivity activity, CustomListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void run()
    {
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
    }
}
