/*
 * Runnable that shows a short toast of its message using the fragment's context; the fragment
 * posts it through runOnUiThread.
 */
package com.velrerel.laohu.community;

import android.widget.Toast;

class ToastTask implements Runnable {
	final MyRecoveryTeamItemFragment fragment;
	private final String message;

	ToastTask(MyRecoveryTeamItemFragment fragment, String message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
	}
}
