/*
 * Shows an advert's link in a WebView, with the advert's title in the title bar. initData reads
 * the AdvertContentInfo from the "advertInfo" extra. onCreate then turns on JavaScript and zoom,
 * loads the link, and attaches the chrome and view clients. The back key steps through the
 * WebView's history before the page is left.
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
import com.velrerel.laohu.entity.community.AdvertContentInfo;

public class CommunityWebViewActivity extends BaseActivity {

	private WebView webView;
	ProgressBar pb;
	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_community_webview;
	}

	@Override
	public void initData() {
		// The caller must supply an AdvertContentInfo under "advertInfo"; without extras or with
		// another type this line throws.
		advertInfo=(AdvertContentInfo)getIntent().getExtras().get("advertInfo");
		tv_title_title.setText(advertInfo.getTitle());
	}

	private AdvertContentInfo advertInfo;
	@Override
	public void initListener() {
		iv_title_back.setOnClickListener(this);
	}
	private ImageView iv_title_back;
	private TextView tv_title_title;
	@Override
	public void initView() {
		webView=(WebView)findViewById(R.id.webview_community);
		pb=(ProgressBar)findViewById(R.id.progress_bar);
		iv_title_back=(ImageView)findViewById(R.id.iv_title_back);
		tv_title_title=(TextView)findViewById(R.id.tv_title_title);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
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
		// webView and advertInfo are assigned only in initView and initData, so this code needs
		// super.onCreate to have run them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new CommunityWebChromeClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(advertInfo.getLink());
		webView.setWebChromeClient(new CommunityWebChromeClient(this));
		webView.setWebViewClient(new CommunityWebViewClient(this));
	}
	 @Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "CommunityWebViewActivity");
	    MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "CommunityWebViewActivity");
	    MobclickAgent.onResume(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back first walks the page history. Only when there is none left does it fall to the
			// default handling. True is returned either way, so the key is consumed.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
