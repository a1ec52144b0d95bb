/*
 * Lets the user switch two notification types on or off: doctor replies and health news. initData
 * reads the stored "doctor_reply" and "healthy_news" values through PreferenceUtils and sets each
 * toggle from them. initListener attaches a separate listener class to each toggle to handle later
 * changes. The back button only closes the screen.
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
import com.velrerel.laohu.utils.PreferenceUtils;
import com.velrerel.laohu.view.ToggleButton;

public class LeftMenuSetItemNotificationActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	private ToggleButton doctorReplyToggle;
	private ToggleButton healthyNewsToggle;

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleText.setText("消息通知");
		// Defaults to "on", so a user who never changed the setting sees the toggle enabled.
		String isNotifyDoctorReplyType = PreferenceUtils.getString(this,
				"doctor_reply",
				"on");
		String isNotifyHealthyInfoType = PreferenceUtils.getString(this,
				"healthy_news",
				"on");

		// Only the exact string "off" turns the toggle off; a missing key or any other stored
		// value turns it on.
		if (isNotifyDoctorReplyType.equals("off"))
			doctorReplyToggle.toggleOff();
		else
			doctorReplyToggle.toggleOn();

		if (isNotifyHealthyInfoType.equals("off"))
			healthyNewsToggle.toggleOff();
		else
			healthyNewsToggle.toggleOn();
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		// Each toggle gets its own listener instance built with this activity.
		doctorReplyToggle.setOnToggleChanged(new DoctorReplySwitchListener(this));
		healthyNewsToggle.setOnToggleChanged(new HealthyNewsSwitchListener(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.left_menu_set_item_back);
		titleText = (TextView) findViewById(R.id.left_menu_set_item_title);
		doctorReplyToggle = (ToggleButton) findViewById(R.id.left_menu_set_item_notification_doctor_reply_toggle);
		healthyNewsToggle = (ToggleButton) findViewById(R.id.left_menu_set_item_notification_health_news_toggle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_menu_set_item_back:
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
		return R.layout.activity_left_menu_set_item_notification;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftMenuSetItemNotificationActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuSetItemNotificationActivity");
		MobclickAgent.onResume(this);
	}

}
