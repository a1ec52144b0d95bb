/*
 * Copies a WebView's load progress onto the activity's progress bar pb: the bar is hidden at 100
 * and otherwise shown with the current value.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient with ProgressBar
 */
class CommunityWebChromeClient extends WebChromeClient {
	final CommunityWebViewActivity activity;

	CommunityWebChromeClient(CommunityWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only exactly 100 counts as done. Any lower value, including 0 when a new page starts,
		// shows the bar again.
		if (newProgress == 100) {
			activity.pb.setVisibility(View.GONE);
		} else {
			activity.pb.setVisibility(View.VISIBLE);
			activity.pb.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
