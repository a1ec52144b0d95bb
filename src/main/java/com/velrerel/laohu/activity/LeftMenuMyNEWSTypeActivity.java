/*
 * Lists three message categories (charge records, apply records and system messages), each with a
 * count badge, and opens the matching activity when a row is tapped. initData sets the title,
 * shows a loading dialog and requests the message counts for the stored user, passing a
 * MyNewsTypeCallback bound to this activity. The three count strings are held in package fields,
 * and refreshCounts turns them into badge visibility and text. Page start, page end and session
 * time are reported to Umeng analytics on resume and pause.
 */
package com.velrerel.laohu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的消息分类
 * 
 */
public class LeftMenuMyNEWSTypeActivity extends BaseActivity {

	private RelativeLayout applyRecordItem;
	private RelativeLayout chargeRecordItem;
	private RelativeLayout messageItem;
	Dialog loadingDialog;

	private FrameLayout applyLayout;
	private FrameLayout messageLayout;
	private FrameLayout chargeLayout;
	private ImageView backButton;
	private TextView titleView;
	private AlertDialog popupDialog;
	private View dialogView;
	private TextView cancelView;

	private TextView applyCountView;
	private TextView messageCountView;
	private TextView chargeCountView;

	/**
	 * refreshCounts reads these count strings, so all three must be non-null before it runs.
	 */
	String applyCount;
	String messageCount;
	String chargeCount;

	Handler handler = new MyNewsTypeHandler(this);

	/**
	 * A badge is hidden only when its count is exactly the string "0"; any other text, such as
	 * "00" or "12", shows the badge with that text. The method changes views directly, so it has
	 * to run on the UI thread.
	 */
	final void refreshCounts() {

		if (chargeCount.equals("0")) {
			chargeLayout.setVisibility(View.GONE);
		} else {
			chargeLayout.setVisibility(View.VISIBLE);
			chargeCountView.setText(chargeCount);
		}

		if (messageCount.equals("0")) {
			messageLayout.setVisibility(View.GONE);
		} else {
			messageLayout.setVisibility(View.VISIBLE);
			messageCountView.setText(messageCount);
		}

		if (applyCount.equals("0")) {
			applyLayout.setVisibility(View.GONE);
		} else {
			applyLayout.setVisibility(View.VISIBLE);
			applyCountView.setText(applyCount);
		}
	}

	/**
	 * The toast is wrapped in runOnUiThread so that a non-UI caller can use it.
	 */
	final void showMessage(String message) {
		runOnUiThread(new MyNewsTypeToastRunnable(this, message));
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleView.setText("我的消息");

		// 获取消息总条数
		loadingDialog = DialogUtils.createLoadingDialog(context, "正在获取数据");
		loadingDialog.show();

		UserInfo userInfo = UserHelper.getUserInfo(context);
		// The stored user is read on each initData call and its id is sent to the server; the
		// counts arrive later through MyNewsTypeCallback.
		ApiRequests.getMessageCount(context, userInfo.getId(), new MyNewsTypeCallback(this));

	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		messageItem.setOnClickListener(this);
		chargeRecordItem.setOnClickListener(this);
		applyRecordItem.setOnClickListener(this);

		// Each row gets its own NoOpLongClickListener instance built with this activity.
		messageItem.setOnLongClickListener(new NoOpLongClickListener(this));
		chargeRecordItem.setOnLongClickListener(new NoOpLongClickListener(this));
		applyRecordItem.setOnLongClickListener(new NoOpLongClickListener(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) this.findViewById(R.id.header_home_button);
		titleView = (TextView) this.findViewById(R.id.header_home_title);

		// The layout is inflated with no parent, so it is not attached to this screen; only its
		// cancel view is kept.
		dialogView = View.inflate(this, R.layout.dialog_custom_service_num,
				null);
		cancelView = (TextView) dialogView.findViewById(R.id.cancel);

		applyCountView = (TextView) this.findViewById(R.id.apply_count);
		messageCountView = (TextView) this.findViewById(R.id.message_count);
		chargeCountView = (TextView) this.findViewById(R.id.charge_count);

		chargeLayout = (FrameLayout) this.findViewById(R.id.charge_layout);
		messageLayout = (FrameLayout) this.findViewById(R.id.message_layout);
		applyLayout = (FrameLayout) this.findViewById(R.id.apply_layout);

		chargeRecordItem = (RelativeLayout) this
				.findViewById(R.id.charge_record);
		messageItem = (RelativeLayout) this.findViewById(R.id.message);
		applyRecordItem = (RelativeLayout) this.findViewById(R.id.apply_record);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			popupDialog.dismiss();
			break;
		// 返回
		case R.id.header_home_button:
			this.finish();
			break;
		// 充值记录
		case R.id.charge_record:
			// All three category screens are opened without extras.
			ActivityHelper.gotoNextActivity(context,
					ChargeRecordActivity.class, null);
			break;
		case R.id.apply_record:
			ActivityHelper.gotoNextActivity(context,
					ApplyRecordActivity.class, null);
			break;
		case R.id.message:
			ActivityHelper.gotoNextActivity(context,
					SystemMessageActivity.class, null);
			break;
		}

	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_left_menu_type_my_news;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftMenuMyNEWSTypeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuMyNEWSTypeActivity");
		MobclickAgent.onResume(this);
	}

}
