/*
 * Shows a short toast with the given text using the recharge activity's context; as a Runnable it
 * can be posted to the UI thread.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	final LeftMenuMyRechargeActivity activity;
	private final String message;

	ToastRunnable(LeftMenuMyRechargeActivity leftmenumyrechargeactivity, String msg) {
		activity = leftmenumyrechargeactivity;
		message = msg;
	}

	public void run() {
		Toast.makeText(activity.context, message, 0).show();
	}
}
