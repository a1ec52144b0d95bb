/*
 * Timer task that, on each run, sends its stored value to countdownHandler as an empty message's
 * what code.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	private final int delay;
	final PlatformLoginUnbindActivity activity;

	CountdownTask(PlatformLoginUnbindActivity hostActivity, int value) {
		activity = hostActivity;
		delay = value;
	}

	public void run() {
		activity.countdownHandler.sendEmptyMessage(delay);
	}
	
}
