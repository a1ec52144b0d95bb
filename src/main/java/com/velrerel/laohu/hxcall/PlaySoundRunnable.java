/*
 * Posted with a 300 ms delay by toggleCall; it starts the looping waiting tone and saves the
 * stream id, or -1 on failure, into the activity.
 */
package com.velrerel.laohu.hxcall;

/**
 * 播放声音
 */
class PlaySoundRunnable implements Runnable {
	
	final FastCallActivity activity;
	
	PlaySoundRunnable(FastCallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		//开始播放
		this.activity.streamId = this.activity.playSoundEffect();
	}
}
