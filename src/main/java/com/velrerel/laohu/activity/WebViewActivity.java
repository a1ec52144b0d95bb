/*
 * Shows the link of a home advert in a WebView, with the advert title as the page title, and
 * JavaScript and zoom switched on. A progress client and a URL client from this package are
 * attached to the WebView. The hardware back key moves back through the WebView's history first,
 * and only leaves through the default handling when no earlier page is left.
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
import com.velrerel.laohu.entity.HomeAdvertInfo;

public class WebViewActivity extends BaseActivity {

	ProgressBar pb;
	private WebView webView;
	private ImageView iv_title_back;
	private TextView tv_title_title;
	private HomeAdvertInfo advertInfo;// 首页广告信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



	@Override
	public Context getCurrentContext() {
		return this;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initData() {
		// The intent must carry an "advertInfo" extra, or the title line below fails on null.
		advertInfo = (HomeAdvertInfo) getIntent().getExtras().get("advertInfo");
		tv_title_title.setText(advertInfo.getTitle());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebViewProgressClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(advertInfo.getLink());
		webView.setWebChromeClient(new WebViewProgressClient(this));
		webView.setWebViewClient(new WebViewUrlClient(this));
	}

	@Override
	public void initListener() {
		iv_title_back.setOnClickListener(this);
	}

	@Override
	public void initView() {
		iv_title_back = (ImageView) findViewById(R.id.iv_title_back);
		tv_title_title = (TextView) findViewById(R.id.tv_title_title);
		pb = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:// 返回
			finish();
			break;

		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_webview;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// When the WebView has history, back returns to the previous page and the key is consumed.
		// Otherwise the default handling runs and true is still returned.
		if (keyCode == KeyEvent.KEYCODE_BACK)

		{
			if (webView.canGoBack())

			{
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else

			{
				super.onKeyDown(keyCode, event);
			}
			return true;

		}
		// Keys other than back go to the default handling and return its result.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 友盟
	 */
	@Override
	public void onPause() {
	        super.onPause();
	        // These end calls pair with the start calls in onResume, so the analytics time covers
	        // only the part when the page is visible.
	        MobclickAgent.onPageEnd("WebViewActivity");
	        MobclickAgent.onPause(this);
	}

	 @Override
	public void onResume() {
	      super.onResume();
	      MobclickAgent.onPageStart("WebViewActivity");
	      MobclickAgent.onResume(this);
	 }
}
