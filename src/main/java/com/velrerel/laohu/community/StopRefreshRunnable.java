package com.velrerel.laohu.community;

class StopRefreshRunnable implements Runnable {
	final DoctorTeamFragment owner;

	StopRefreshRunnable(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void run() {
		// load mode 1 means a "load more" request, anything else a refresh
		if (owner.doctorLoadMode == 1) {
			owner.doctorList.onLoadMoreComplete();
		} else {
			owner.doctorList.onRefreshComplete();
		}
		if (owner.teamLoadMode == 1) {
			owner.teamList.onLoadMoreComplete();
		} else {
			owner.teamList.onRefreshComplete();
		}
	}
}
