/*
 * Runnable that shows a short toast with the given message on the profile activity.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class ToastRunnable2 implements Runnable {

	private final String message;
	final PerfectInfoActivity activity;

	ToastRunnable2(PerfectInfoActivity hostActivity, String msg) {
		activity = hostActivity;
		message = msg;
	}

	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
	
}
