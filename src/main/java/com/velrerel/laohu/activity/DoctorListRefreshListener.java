package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class DoctorListRefreshListener implements VoidCallback {
	final DoctorListActivity activity;

	DoctorListRefreshListener(DoctorListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 加载下一页数据
	 */
	@Override
	public void onEvent() {
		// Registered as the load-more listener: argument 1 loads the next page.
		activity.loadList(1);
	}
}
