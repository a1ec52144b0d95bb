package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class DoctorListRefreshListener implements VoidCallback {
	final DoctorListActivity activity;

	DoctorListRefreshListener(DoctorListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 刷新数据,通过获取新数据集的方式
	 */
	@Override
	public void onEvent() {
		// Argument 1 reloads from scratch, unlike 0, which loads the next page.
		activity.loadList(1);
	}
}
