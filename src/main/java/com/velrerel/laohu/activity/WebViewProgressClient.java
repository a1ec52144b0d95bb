/*
 * Mirrors page loading in the activity's progress bar. The bar stays visible with the current
 * percent below 100 and hides at 100, and the default handling still runs afterward.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClient extends WebChromeClient {

	final WebViewActivity activity;

	WebViewProgressClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			// 网页加载完成
			activity.pb.setVisibility(View.GONE);
		} else {
			// 加载中
			activity.pb.setVisibility(View.VISIBLE);
			activity.pb.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
