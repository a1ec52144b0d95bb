/*
 * Triggers a load-more on the doctor list: loadDoctorPage(1) advances the page number and requests
 * it.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.VoidCallback;

class DoctorLoadMoreListener implements VoidCallback {
	final DoctorTeamFragment owner;

	DoctorLoadMoreListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onEvent() {
		owner.loadDoctorPage(1);
	}
}
