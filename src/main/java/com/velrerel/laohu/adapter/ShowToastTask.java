/*
 * Shows a short toast with the adapter's context; ChatAdapter.showToast posts it so it runs on the
 * UI thread.
 */
package com.velrerel.laohu.adapter;

import android.widget.Toast;

class ShowToastTask implements Runnable {
	
	final ChatAdapter adapter;
	
	private final String message;

	ShowToastTask(ChatAdapter adapter, String message) {
		this.adapter = adapter;
		this.message = message;
	}


	@Override
	public void run() {
		Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
	}
}
