/*
 * Shows a short toast of the stored text, using the detail activity's context, each time it is
 * run.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class ApplyRecordDetailToastTask implements Runnable {

	final ApplyRecordDetailActivity activity;

	private final String text;

	ApplyRecordDetailToastTask(ApplyRecordDetailActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(activity.context, text, Toast.LENGTH_SHORT).show();
	}
}
