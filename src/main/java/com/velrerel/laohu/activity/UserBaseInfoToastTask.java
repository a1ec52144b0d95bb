package com.velrerel.laohu.activity;

import android.widget.Toast;

/**
 * Shows a short toast of the stored text, with the profile activity itself as context, each time
 * it is run.
 */
class UserBaseInfoToastTask implements Runnable {

	final UserBaseInfoActivity activity;

	private final String text;

	UserBaseInfoToastTask(UserBaseInfoActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
