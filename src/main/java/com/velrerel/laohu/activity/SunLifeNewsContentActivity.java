/*
 * Shows a web page inside a VideoEnabledWebView. initData puts the "title" extra in the bar and
 * loads the URL of the serialized NavigationContentInfo passed as the "info" extra. onCreate turns
 * on JavaScript, single-column layout and zoom, and installs a chrome client that holds this
 * activity. The WebView is paused and resumed by reflection alongside the lifecycle and destroyed
 * before the activity. The page is timed for analytics between onResume and onPause.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.utils.StringUtils;
import com.velrerel.laohu.view.VideoEnabledWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SunLifeNewsContentActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleText;
	/**
	 * Package-private, unlike the other views, so classes in this package can reach it.
	 */
	ProgressBar progressBar;
	private NavigationContentInfo content;
	private VideoEnabledWebView webView;

	// WebView.onResume is called reflectively
	private void resumeWebView() {
		// Reflection failures are printed and swallowed, so onResume still finishes if the method
		// can't be found or invoked.
		try {
			Class cl = webView.getClass();
			Method m1 = cl.getMethod("onResume", new Class[] {});
			m1.invoke(webView, new Object[] {});
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	// WebView.onPause is called reflectively
	private void pauseWebView() {
		// The same handling as in resumeWebView keeps onPause from being interrupted.
		try {
			Class cl = webView.getClass();
			Method m1 = cl.getMethod("onPause", new Class[] {});
			m1.invoke(webView, new Object[] {});
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		String title = getIntent().getStringExtra("title");
		titleText.setText(title);
		content = (NavigationContentInfo) getIntent().getSerializableExtra("info");
		// Loading happens only when the info object is present and its URL is non-empty; otherwise
		// the WebView stays blank. A missing title extra gives null, which the bar shows as empty
		// text.
		if (content != null) {
			if (!StringUtils.isEmpty(content.getUrl()))
				webView.loadUrl(content.getUrl());
		}
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.bar_back_button);
		titleText = (TextView) findViewById(R.id.bar_title_text);
		progressBar = (ProgressBar) findViewById(R.id.sunlife_news_content_pb);
		webView = (VideoEnabledWebView) findViewById(R.id.sunlife_news_content_web);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_back_button:
			finish();
			break;
		default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// webView must already be assigned by initView during super.onCreate; otherwise
		// getSettings throws NullPointerException.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// SINGLE_COLUMN reflows page content to the screen width, and the built-in zoom controls
		// add pinch and on-screen zooming.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setWebChromeClient(new SunLifeNewsContentChromeClient(this));
	}

	@Override
	protected void onDestroy() {
		// Destroyed before super.onDestroy, so the WebView releases its resources while the
		// activity is still intact.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Paused before the base class pauses, matching the resume-first order in onResume.
		pauseWebView();
		super.onPause();
		MobclickAgent.onPageEnd("SunLifeNewsContentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		resumeWebView();
		super.onResume();
		MobclickAgent.onPageStart("SunLifeNewsContentActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_sunlife_news_content;
	}

}
