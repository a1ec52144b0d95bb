/*
 * Handler whose every message, whatever its what code, makes the detail activity fill its views on
 * the handler's thread.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

class DoctorDetailHandler extends android.os.Handler {
	final DoctorDetailActivity activity;

	DoctorDetailHandler(DoctorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.fillViews();
	}
}
