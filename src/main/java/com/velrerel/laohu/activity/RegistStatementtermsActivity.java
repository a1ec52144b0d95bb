/*
 * Shows the terms-statement page under a fixed title and loads its content on a background thread
 * started in initData. contentText and handler are package-visible, so RegistStatementLoadRunnable
 * and RegistStatementHandler, both built with this activity, can reach them. The only click
 * handled is back, which finishes the screen.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;

public class RegistStatementtermsActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	TextView contentText;

	Handler handler = new RegistStatementHandler(this);

	@Override
	public Context getCurrentContext() {
		return RegistStatementtermsActivity.this;
	}

	@Override
	public void initData() {
		titleText.setText("声明条款");
		// The load runs on its own thread so it does not hold up the main thread. Android allows
		// view changes only on the main thread.
		new Thread(new RegistStatementLoadRunnable(this)).start();
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		contentText = (TextView) findViewById(R.id.content_text);
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public int setCurrentActivityResource() {

		return R.layout.activity_regist_statement;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegistStatementtermsActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegistStatementtermsActivity");
		MobclickAgent.onPause(this);
	}
}
