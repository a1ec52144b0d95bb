/*
 * Drives GuideWebActivity's progress bar from WebView load progress. The bar is shown and updated
 * below 100 and hidden at 100.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GuideWebChromeClient extends WebChromeClient {

    final GuideWebActivity activity;

    GuideWebChromeClient(final GuideWebActivity guideWebActivity) {
        activity = guideWebActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 hides the bar; a value of 99 keeps it visible and sets its progress to
        // 99.
        if (newProgress == 100) {
            // 网页加载完成
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // 加载中
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
