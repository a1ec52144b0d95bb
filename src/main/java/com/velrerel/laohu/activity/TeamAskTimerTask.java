/*
 * Each run posts the current elapsed count modulo 14 to the activity handler and then increments
 * it, so the messages cycle from 0 to 13.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

//开启一个定时器，提示录音的时间
class TeamAskTimerTask extends TimerTask {

	final TeamAskActivity activity;

	TeamAskTimerTask(TeamAskActivity activity) {
		this.activity = activity;
	}
	// 声音定时器
	@Override
	public void run() {
		activity.handler.sendEmptyMessage(activity.elapsedSeconds++ % 14);
	}
}
