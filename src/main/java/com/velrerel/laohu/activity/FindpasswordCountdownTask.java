/*
 * Timer task that posts its fixed message code to the activity's SMS handler each time it runs,
 * driving the code-button countdown.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

class FindpasswordCountdownTask extends TimerTask {
	final FindpasswordActivity activity;
	private final int what;

	FindpasswordCountdownTask(FindpasswordActivity activity, int what) {
		this.activity = activity;
		this.what = what;
	}

	@Override
	public void run() {
		activity.smsHandler.sendEmptyMessage(what);
	}
}
