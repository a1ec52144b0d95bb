/*
 * Keeps link navigation inside this WebView by loading each requested URL itself and returning
 * true, so the system does not hand the link to another app.
 */
package com.velrerel.laohu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

	final WebViewActivity activity;

	WebViewUrlClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
