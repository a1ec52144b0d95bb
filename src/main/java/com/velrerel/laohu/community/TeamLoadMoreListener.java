/*
 * Load-more on the team list calls loadTeamPage(1), which advances teamPageNo and requests it.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.VoidCallback;

class TeamLoadMoreListener implements VoidCallback {
	final DoctorTeamFragment owner;

	TeamLoadMoreListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onEvent() {
		owner.loadTeamPage(1);
	}
}
