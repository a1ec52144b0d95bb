package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class DoctorListLoadMoreListener implements NoArgCallback {

	final DoctorListActivity activity;

	DoctorListLoadMoreListener(DoctorListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void onReady() {
		// Registered as the pull-to-refresh listener: argument 0 reloads from page 0.
		activity.loadList(0);
	}
}
