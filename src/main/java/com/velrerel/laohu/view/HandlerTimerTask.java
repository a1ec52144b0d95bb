/*
 * TimerTask that posts an empty message to the given Handler each time it runs, so timer ticks are
 * handled on that Handler's thread.
 */
package com.velrerel.laohu.view;

import android.os.Handler;

import java.util.TimerTask;

class HandlerTimerTask extends TimerTask {
	Handler handler;
	final MyPickerView view;
	
	public HandlerTimerTask(MyPickerView view ,Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	public void run() {
		handler.sendMessage(handler.obtainMessage());
	}
}
