package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class DoctorListLoadMoreListener implements NoArgCallback {

	final DoctorListActivity activity;

	DoctorListLoadMoreListener(DoctorListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 加载下一页数据
	 */
	@Override
	public void onReady() {
		// Argument 0 asks for the next page, unlike 1, which refreshes.
		activity.loadList(0);
	}
}
