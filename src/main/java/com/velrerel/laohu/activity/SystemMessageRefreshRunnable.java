/*
 * loadMode is read only when run, so the state that ends follows the mode at that moment. A value
 * of 0 ends the pull-down, and any other value ends the load-more.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.CustomListView;

/**
 * 根据加载模式结束下拉刷新或上拉加载
 * 
 */
class SystemMessageRefreshRunnable implements Runnable {
	final SystemMessageActivity activity;

	private final CustomListView listView;

	SystemMessageRefreshRunnable(SystemMessageActivity activity,
			CustomListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void run() {
		if (activity.loadMode == 0)
			listView.onRefreshComplete();
		else {
			listView.onLoadMoreComplete();
		}
	}
}
