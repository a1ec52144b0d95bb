/*
 * Pull-to-refresh on the team list calls loadTeamPage(0), which restarts at page 0.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.NoArgCallback;

class TeamRefreshListener implements NoArgCallback {
	final DoctorTeamFragment owner;

	TeamRefreshListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onReady() {
		owner.loadTeamPage(0);
	}
}
