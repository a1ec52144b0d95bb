/*
 * Shows the user's account balance, with a back button and a recharge button that opens
 * LeftMenuMyRechargeActivity. initView, initListener and initData fill in the BaseActivity hooks,
 * and initData reads the stored user. Every onResume shows a loading dialog and asks the server
 * for that user's account info, passing a MyCountCallback bound to this activity. Because the
 * query runs on each resume, coming back from the recharge screen fetches the data again.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * 我的账户
 * 
 */
public class LeftMenuMyCountActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	TextView balanceView;
	private Button rechargeButton;
	UserInfo userInfo;
	Dialog loadingDialog;

	@SuppressLint("HandlerLeak")
	Handler handler = new MyCountHandler(this);

	/**
	 * The toast goes through runOnUiThread, so this method may be called from a non-UI thread.
	 */
	final void showMessage(String message) {
		runOnUiThread(new MyCountToastRunnable(this, message));
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleView.setText("我的账户");
		// userInfo must be set before onResume runs, because onResume reads its id for the account
		// query.
		userInfo = UserHelper.getUserInfo(context);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		rechargeButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		balanceView = (TextView) this.findViewById(R.id.acount_balanc);
		rechargeButton = (Button) this.findViewById(R.id.recharg_button);
		backButton = (ImageView) this.findViewById(R.id.header_home_button);
		titleView = (TextView) this.findViewById(R.id.header_home_title);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_home_button:
			this.finish();
			break;
		case R.id.recharg_button:
			// No extras are passed, because the recharge screen reads the stored user itself.
			ActivityHelper.gotoNextActivity(context,
					LeftMenuMyRechargeActivity.class, null);
			break;
		}

	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_left_menu_my_count;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftMenuMyCountActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// A new dialog is created on every resume and stored in loadingDialog, which replaces the
		// previous reference.
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载数据中");
		loadingDialog.show();
		// 查询用户账户信息
		ApiRequests.queryAccountInfo(context, userInfo.getId(), new MyCountCallback(this));
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuMyCountActivity");
		MobclickAgent.onResume(this);
	}
}
