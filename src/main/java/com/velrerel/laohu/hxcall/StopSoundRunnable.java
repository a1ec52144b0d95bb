/*
 * Posted with a 300 ms delay when placing the call fails. It stops the stream whose id
 * PlaySoundRunnable saved, and it runs after that play because both were posted to the same
 * handler with the same delay.
 */
package com.velrerel.laohu.hxcall;

/**
 * 停止播放电话音效
 */
class StopSoundRunnable implements Runnable {
	
	final FastCallActivity activity;
	
	StopSoundRunnable(FastCallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		//如果还在播放声音...
		if (this.activity.soundPool != null) {
			//停止播放
			this.activity.soundPool.stop(this.activity.streamId);
		}
	}
}
