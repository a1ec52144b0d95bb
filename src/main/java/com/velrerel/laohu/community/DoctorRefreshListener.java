/*
 * Pull-to-refresh on the doctor list calls loadDoctorPage(0), which restarts at page 0.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.NoArgCallback;

class DoctorRefreshListener implements NoArgCallback {
	final DoctorTeamFragment owner;

	DoctorRefreshListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onReady() {
		owner.loadDoctorPage(0);
	}
}
