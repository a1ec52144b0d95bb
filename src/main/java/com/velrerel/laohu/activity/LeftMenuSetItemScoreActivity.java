/*
 * Shows a static "为老虎打分" (score) screen whose only action is the back button, and reports page
 * start and end to MobclickAgent.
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

public class LeftMenuSetItemScoreActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		// Uses titleText, so initView must have bound the views before this runs.
		titleText.setText("为老虎打分");
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.left_menu_set_item_back);
		titleText = (TextView) findViewById(R.id.left_menu_set_item_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_menu_set_item_back:
			// The back button is the only view wired to this activity's click handler.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_left_menu_set_item_score;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same page name, so each visit is timed
		// from resume to pause.
		MobclickAgent.onPageEnd("LeftMenuSetItemScoreActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuSetItemScoreActivity");
		MobclickAgent.onResume(this);
	}
}
