package com.velrerel.laohu.activity;

class DoctorListLoadTask implements Runnable {
	final DoctorListActivity activity;

	DoctorListLoadTask(DoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Ends whichever indicator is running: mode 0 stops refresh and any other mode stops
		// load-more.
		if (activity.mode == 0) {
			activity.listView.stopRefresh();
		} else {
			activity.listView.stopLoadMore();
		}
	}
}
