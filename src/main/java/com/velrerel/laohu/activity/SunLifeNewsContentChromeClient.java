/*
 * Mirrors the web page's loading progress onto the activity's progress bar: the bar is hidden at
 * 100 and otherwise shown with the current value, and the event is then passed on.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.webkit.WebView;

import com.velrerel.laohu.view.ProgressWebChromeClient;

class SunLifeNewsContentChromeClient extends ProgressWebChromeClient {
    final SunLifeNewsContentActivity activity;
    
    SunLifeNewsContentChromeClient(SunLifeNewsContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
        }
        else {
            activity.progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
            activity.progressBar.setProgress(newProgress);//设置进度值
        }
        // Calling the superclass keeps the progress handling that ProgressWebChromeClient does
        // itself.
        super.onProgressChanged(view, newProgress);
    }
    
}
