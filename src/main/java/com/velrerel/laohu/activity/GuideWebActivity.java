/*
 * Shows a web page inside the app. The starting intent carries a title for the header and a URL,
 * and initData loads that URL into a WebView with JavaScript and zoom controls turned on. The
 * header back button closes the screen. The hardware back key first steps back through the
 * WebView's own history. onResume and onPause report the page to Umeng analytics under a fixed
 * name, so each page start has a matching end.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;

public class GuideWebActivity extends BaseActivity {

	private TextView titleView;
	private ImageView backButton;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initData() {
		// The title and URL come from the starting intent under these two keys.
		String titleName = getIntent().getStringExtra("title_name");
		String url = getIntent().getStringExtra("url");
		titleView.setText(titleName);

		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setWebChromeClient(new GuideWebChromeClient(this));

		//下面的两个方法是可以放大的
		webView.getSettings().setSupportZoom(true); //设置是否支持缩放
		webView.getSettings().setBuiltInZoomControls(true); //启用内置缩放控件
		// Loading starts only after the settings above are applied, so the first page already has
		// JavaScript and zoom enabled.
		webView.loadUrl(url);
		webView.setWebChromeClient(new GuideWebChromeClient(this));
		webView.setWebViewClient(new GuideWebViewClient(this));
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.text_title);
		webView = (WebView) findViewById(R.id.wv_guide);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_guide_web;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}
	ProgressBar progressBar;
	// 返回上一个页面，而不是退出程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in both branches by returning true. With history, the WebView
		// goes back one page; without it, the activity's default back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GuideWebActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GuideWebActivity");
		MobclickAgent.onResume(this);
	}

}
