/*
 * Refreshes the doctor list on the finish screen for every message it receives, whatever its what
 * code.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class TeamSignFinishHandler extends Handler {

	final TeamSignFinishActivity activity;

	TeamSignFinishHandler(TeamSignFinishActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		activity.refreshDoctorList();
	}

}
