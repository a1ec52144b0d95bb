package com.velrerel.laohu.view;

/**
 * Wrapper object meant to hold a reference to a {@link VideoEnabledWebView} element.
 */
class VideoWebViewHolder {

	/**
	 * Set once in the constructor and never reassigned.
	 */
	final VideoEnabledWebView webView;

	VideoWebViewHolder(VideoEnabledWebView videoEnabledWebView) {
		webView = videoEnabledWebView;

	}
}
