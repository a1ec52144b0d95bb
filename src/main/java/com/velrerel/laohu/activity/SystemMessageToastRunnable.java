/*
 * Builds the toast from the activity's context field when run, so it must run on a thread that can
 * show UI.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

/**
 * 显示一条提示消息
 * 
 */
class SystemMessageToastRunnable implements Runnable {
	final SystemMessageActivity activity;

	private final String message;

	SystemMessageToastRunnable(SystemMessageActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
	}
}
