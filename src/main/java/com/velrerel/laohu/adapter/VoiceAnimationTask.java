/*
 * Fires on the Timer's background thread and posts one frame change to the UI thread.
 */
package com.velrerel.laohu.adapter;

import java.util.TimerTask;

class VoiceAnimationTask extends TimerTask {

	final VoiceClickListener voicePlayer;
	
	VoiceAnimationTask(VoiceClickListener voicePlayer) {
		this.voicePlayer = voicePlayer;
	}

	@Override
	public void run() {
		this.voicePlayer.adapter.activity.runOnUiThread(new VoiceFrameUpdater(this));
	}
}
