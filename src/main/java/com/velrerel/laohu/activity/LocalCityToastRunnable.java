/*
 * Runnable that shows a short toast with the given message, using the activity's context.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class LocalCityToastRunnable implements Runnable {

	private final String message;
	final PerfectInfoLocalCityActivity activity;

	LocalCityToastRunnable(PerfectInfoLocalCityActivity hostActivity, String msg) {
		activity = hostActivity;
		message = msg;
	}

	public void run() {
		Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
	}
	
}
