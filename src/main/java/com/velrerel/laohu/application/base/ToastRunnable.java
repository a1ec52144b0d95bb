/*
 * Shows a short toast through the activity's context; showToastMsg posts it with runOnUiThread, so
 * it can be called from any thread.
 */
package com.velrerel.laohu.application.base;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	final BaseActivity activity;
	private final String message;

	ToastRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
	}
}
