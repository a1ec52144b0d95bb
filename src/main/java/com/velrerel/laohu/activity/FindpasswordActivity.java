/*
 * Drives the phone-verification step of password recovery. Get-code validates the phone, starts a
 * 60-second countdown, disables the get-code text and requests an SMS code. Verify sends the code
 * and phone to checkVerifyCode with FindPasswordCodeCallback. An SmsInboxObserver reports to
 * FindpasswordHandler, extractCode pulls a four-digit code from message text, and resetCodeButton
 * restores the get-code text. onDestroy cancels the timer and unregisters the observer.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.InputValidator;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindpasswordActivity extends BaseActivity {

	private TextView titleText;
	private ImageView backButton;
	Button verifyButton;
	TextView getCodeText;
	EditText phoneEdit;
	EditText codeEdit;

	SmsInboxObserver smsObserver;
	// 短信监听的时候用到的消息句柄
	Handler smsHandler = new FindpasswordHandler(this);
	Handler verifyHandler = new FindpasswordVerifyHandler(this);
	TimerTask countdownTask;
	private Timer timer;
	/**
	 * Seeded with the full time by startCountdown; the countdown task reads it on each tick.
	 */
	int countdown; // 用来显示计时器
	/**
	 * Sent as it stands by the verify button; it is not assigned anywhere in this class.
	 */
	String verifyCode;
	String phone;
	Dialog verifyDialog;
	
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
		smsObserver = new SmsInboxObserver(this, smsHandler);
		titleText.setText("找回密码");
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_findpassword;
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		
		phoneEdit.addTextChangedListener(new FindPasswordTextWatcher(this));
		codeEdit.addTextChangedListener(new FindPasswordTextWatcher(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView)findViewById(R.id.back_button);
		verifyButton = (Button) findViewById(R.id.verify_button);
		titleText = (TextView) findViewById(R.id.title_text);
		getCodeText = (TextView) findViewById(R.id.get_code_text);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		codeEdit = (EditText) findViewById(R.id.code_edit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verify_button:
			verifyDialog = DialogUtils.createLoadingDialog(this, "验证中，请稍后。。。");
			verifyDialog.show();
			// phone holds whatever isPhoneValid last read from the edit box.
			ApiRequests.checkVerifyCode(this,
					verifyCode, phone, new FindPasswordCodeCallback(this));
			break;
		case R.id.get_code_text:
			if (isPhoneValid()) {
				requestCode(); // 获取验证码
			} else {
				showMessage("请填写正确的手机号");
			}
			break;
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

	/* 向服务器发出请求获取验证码 */
	private void requestCode() {
		// The countdown starts before the request, so the button is locked while the request is in
		// flight; it runs for 60 one-second ticks with task 0.
		startCountdown(60, 0);
		getCodeText.setEnabled(false);
		getCodeText.setTextColor(Color.GRAY);
		ApiRequests.requestVerifyCode(this, phone, new FindpasswordSmsCallback(
				this));
	}

	/* 创建计时器，每隔一秒调用一次计时任务 */
	final void startCountdown(int fullTime, int task) {
		countdown = fullTime;
		if (timer != null) {
			// A cancelled Timer cannot be rescheduled, which is why a fresh one is made below.
			timer.cancel();
		}
		countdownTask = new FindpasswordCountdownTask(this, task);
		// First tick runs at once, then every 1000 ms. Each call replaces the previous Timer.
		timer = new Timer();
		timer.schedule(countdownTask, 0, 1000);
	}

	final void showMessage(String message) {
		runOnUiThread(new FindPasswordToastTask(this, message));
	}

	final void resetCodeButton() {
		getCodeText.setEnabled(true);
		getCodeText.setText("点击获取验证码");
		getCodeText.setTextColor(getResources().getColor(R.color.deep_blue));
	}

	/**
	 * 判断输入的手机号是不是合法的
	 */
	private boolean isPhoneValid() {
		// Side effect: stores the phone that requestCode and the verify button then send.
		phone = phoneEdit.getText().toString();
		return InputValidator.isPhoneNumber(phone);
	}

	public void findNext(View v) {
		ActivityHelper.gotoNextActivity(this, ResetPasswordActivity.class, null);
	}

	/*
	 * 从短信中读取四位验证码
	 */
	final String extractCode(String message) {
		String code = null;
		if (!TextUtils.isEmpty(message)) {
			// find() takes the first run of four digits, so "123456" yields "1234"; an empty
			// message or no match returns null.
			Pattern pattern = Pattern.compile("\\d{4}");
			Matcher matcher = pattern.matcher(message);
			if (matcher.find()) {
				code = matcher.group();
			}
		}
		return code;
	}

	final void clearCode() {
		codeEdit.setText("");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FindpasswordActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks once the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		// 取消数据的监听
		context.getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FindpasswordActivity");
		MobclickAgent.onResume(this);
	}

}
