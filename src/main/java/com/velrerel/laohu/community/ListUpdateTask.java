/*
 * Runnable that stops the list's pull-to-refresh spinner when the fragment's loadType is 0, and
 * its load-more spinner otherwise.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.CustomListView;

class ListUpdateTask implements Runnable {
	private final CustomListView listView;
	
	final MyRecoveryTeamItemFragment fragment;

	ListUpdateTask(MyRecoveryTeamItemFragment fragment, CustomListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	@Override
	public void run() {
		if (fragment.loadType == 0) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}
}
