/*
 * Keeps link navigation inside the given WebView: each URL the page tries to open is loaded into
 * that same view.
 */
package com.velrerel.laohu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommunityWebViewClient extends WebViewClient {

    final CommunityWebViewActivity activity;

    CommunityWebViewClient(final CommunityWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the URL was handled here, so it does not open the URL
        // itself.
        return true;
    }

}
