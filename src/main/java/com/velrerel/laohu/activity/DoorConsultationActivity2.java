/*
 * A pass-through step of the home-consultation flow: it sets the title, and its buttons either
 * open DoorConsultationActivity3 or close this screen.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.ActivityHelper;

public class DoorConsultationActivity2 extends BaseActivity {

	private TextView titleText;
	private ImageView backButton;
	private Button nextButton;

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData() {
		// titleText is assigned in initView, so that must run first.
		titleText.setText("上门会诊");
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);
		nextButton = (Button) findViewById(R.id.next_button);
	}

	@Override
	public void initListener() {
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_button:
			// No extras are passed, and this screen is not finished, so backing out of step three
			// returns here.
			ActivityHelper.gotoNextActivity(this, DoorConsultationActivity3.class, null);
			break;
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_doorconsultation2;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page view begun in onResume under the same fixed name.
		MobclickAgent.onPageEnd("DoorConsultationActivity2");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DoorConsultationActivity2");
		MobclickAgent.onResume(this);
	}

}
