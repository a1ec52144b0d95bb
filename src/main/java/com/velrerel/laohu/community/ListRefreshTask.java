/*
 * Runs on the UI thread after a reply: refreshMode 0 ends the pull-to-refresh indicator, and any
 * other value ends the load-more indicator.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.CustomListView;

class ListRefreshTask implements Runnable {

	final MyPostFragment fragment;
	private final CustomListView listView;

	ListRefreshTask(MyPostFragment fragment, CustomListView listview) {
		this.fragment = fragment;
		this.listView = listview;
	}

	@Override
	public void run() {
		if (this.fragment.refreshMode == 0) {
			this.listView.onRefreshComplete();
		} else {
			this.listView.onLoadComplete();
		}
	}
}
