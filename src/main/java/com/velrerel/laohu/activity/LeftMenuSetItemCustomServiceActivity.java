/*
 * Shows the customer-service hotline and offers to dial it. initData sets the title and asks the
 * server for the number, passing this activity as the HttpCallback. onResponse takes the number
 * from the "data" object's "value" field and stores it in hotline, then sends an empty message to
 * handler. Tapping the hotline text opens a confirmation dialog, and CallServiceListener acts on
 * the user's choice.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;

public class LeftMenuSetItemCustomServiceActivity extends BaseActivity
		implements HttpCallback {
	private ImageView backButton;
	private TextView titleText;
	private TextView hotlineText;
	/**
	 * Empty until onResponse sets it; updateHotlineText reads it when building the label.
	 */
	String hotline;
	private String responseData;
	@SuppressLint("HandlerLeak")
	Handler handler = new CustomServiceHandler(this);

	/**
	 * 更新页面热线电话
	 */
	public void updateHotlineText() {
		// Looks up the same view that initView stores in hotlineText and writes the label "客服热线:"
		// (service hotline) followed by the number.
		TextView hotline = (TextView) findViewById(R.id.left_menu_set_item_custom_service_hotline_text);
		hotline.setText("客服热线:  " + this.hotline);
	}

	/**
	 * 获取接口返回的数据
	 */
	@Override
	public void onResponse(String response) {

		String msgCode = null;
		try {
			// If the response cannot be parsed, a short toast is shown and nothing else changes.
			msgCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			Toast.makeText(context, "访问服务器失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Any code other than "1" is ignored silently, so the label keeps its layout text.
		if (msgCode.equals("1")) {
			// The number sits one level down: the "data" string is parsed again to get its
			// "value".
			responseData = JsonUtils.getStringFromJson(response, "data");
			hotline = JsonUtils.getStringFromJson(responseData, "value");
			// Sent only after hotline is assigned, so the handler sees the new value.
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleText.setText("联系客服");
		// One request per screen creation; onResponse is its only consumer.
		ApiRequests.fetchServiceHotline(context, this);
	}

	@Override
	public void initListener() {
		hotlineText.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.left_menu_set_item_back);
		titleText = (TextView) findViewById(R.id.left_menu_set_item_title);
		hotlineText = (TextView) findViewById(R.id.left_menu_set_item_custom_service_hotline_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_menu_set_item_back:
			finish();
			break;
		case R.id.left_menu_set_item_custom_service_hotline_text:
			// Nothing is dialled directly; the dialog's confirm button ("拨打", dial) hands off to
			// CallServiceListener.
			DialogUtils.createConfirmDialog(context, "是否拨打客服电话","拨打",
					new CallServiceListener(this));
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
		return R.layout.activity_left_menu_set_item_custom_service;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftMenuSetItemCustomServiceActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuSetItemCustomServiceActivity");
		MobclickAgent.onResume(this);
	}

}
