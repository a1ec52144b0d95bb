/*
 * Shows the given text as a short toast; showToast runs it through runOnUiThread.
 */
package com.velrerel.laohu.community;

import android.widget.Toast;

final class ToastRunnable2 implements Runnable {
	
	ToastRunnable2(CommunityFragment fragment, String s) {
		this.fragment = fragment;
		this.text = s;
	}
	
	final CommunityFragment fragment;
	private final String text;

	@Override
	public void run() {
		Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_SHORT).show();
	}
}
