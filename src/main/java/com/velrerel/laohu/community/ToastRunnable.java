/*
 * Shows a short toast with the given text using the fragment's context.
 * DoctorTeamFragment.showToast posts it to the UI thread.
 */
package com.velrerel.laohu.community;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	final DoctorTeamFragment owner;
	private final String message;

	ToastRunnable(DoctorTeamFragment this$0, String text) {
		owner = this$0;
		message = text;
	}

	@Override
	public void run() {
		Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
	}
}
