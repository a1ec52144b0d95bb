/*
 * A static screen that sets the header title, closes on the header back button and pairs Umeng
 * page tracking across onResume and onPause.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;

public class InviteActivity extends BaseActivity {
	
	TextView titleView;
	ImageView backButton;

	@Override
	public void initData() {
		titleView.setText("推荐下载");
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.text_title);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_invite;
	}

	@Override
	public void onClick(View view) {
		// Only the back button is registered in initListener, so it is the one view id handled
		// here.
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed in onResume so Umeng can pair the start and end
		// of each visit.
		MobclickAgent.onPageEnd("InviteActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("InviteActivity");
		MobclickAgent.onResume(this);
	}

}
