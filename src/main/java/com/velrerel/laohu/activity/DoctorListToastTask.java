/*
 * Runnable holding one message string. Each run shows that message as a short toast using the
 * doctor list activity's context.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class DoctorListToastTask implements Runnable {

	private final String message;
	final DoctorListActivity activity;

	DoctorListToastTask(DoctorListActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
	}
}
