package com.velrerel.laohu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the news pages (declared in activity_sunlife_news_content).
 */
public class VideoEnabledWebView extends WebView {

	public VideoEnabledWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
