/*
 * Runs on the UI thread once the call is accepted. It stops the waiting tone, shows the
 * chronometer, restarts it from zero and marks callStatus NORMAL, which CallEndRunnable later
 * checks to tell a completed call from a cancelled one.
 */
package com.velrerel.laohu.hxcall;

import android.os.SystemClock;
import android.view.View;

/**
 * 已接通
 */
final class ConnectedRunnable implements Runnable {
	final CallStateListener listener;
	ConnectedRunnable(CallStateListener listener) {
		this.listener = listener;
	}
	
	public void run() {
		//停止播放声音
		if (listener.activity.soundPool != null) {
			listener.activity.soundPool.stop(listener.activity.streamId);
		}
		//显示通话计时器
		this.listener.activity.timer.setVisibility(View.VISIBLE);
		// Base set to now so the display counts from zero for this call.
		this.listener.activity.timer.setBase(SystemClock.elapsedRealtime());
		//开始通话计时
		this.listener.activity.timer.start();
		//通话状态=正常
		listener.activity.callStatus = CallStatus.NORMAL;
	}
}
