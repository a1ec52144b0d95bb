/*
 * Keeps link navigation inside GuideWebActivity's WebView. Every clicked URL is loaded into the
 * same view, and returning true marks the navigation as handled.
 */
package com.velrerel.laohu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GuideWebViewClient extends WebViewClient {

    final GuideWebActivity activity;

    GuideWebViewClient(final GuideWebActivity guideWebActivity) {
        activity = guideWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
        view.loadUrl(url);
        return true;
    }
}
