/*
 * Second registration step: the user enters a phone number, an SMS code and the password twice,
 * and agrees to the terms before submitting. Tapping the code button checks the phone number,
 * starts a 60-second Timer countdown, disables the button and sends the code request. Submit runs
 * validateInput, shows a loading dialog and calls ApiRequests.register with a
 * RegistrationCheckCallback. Helper classes built with this activity share its package-visible
 * fields and call back through showToast, showErrorMessage, clearCodeInput and resetVerifyButton.
 * onDestroy cancels the timer and unregisters the SMS observer.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * 注册第二页
 * 
 */
public class RegistrationTwoActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	Button nextButton;
	private View termsButton;
	private ImageView checkBox;
	EditText passwordEdit;// 密码
	EditText confirmPasswordEdit;// 密码确认
	TextView getCodeButton;// 获取验证码
	TextView checkedText;// 判断是否选中、
	EditText phoneEdit;// 手机号编辑框
	EditText codeEdit;// 验证码编辑框
	String password;
	private String confirmPassword;

	private Timer timer;// 定时器

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	String phone;// 手机号
	String code;// 手机验证码
	Dialog loadingDialog;
	TimerTask countdownTask;
	RegistrationSmsObserver smsObserver;// short message service观察者

	/**
	 * Seconds left in the countdown. startCountdown resets it, and because it is package-visible,
	 * the countdown task built with this activity can read and change it.
	 */
	int countdown = 60;

	/**
	 * 导航条
	 */
	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		titleText.setText("注册");
	}

	/**
	 * 业务逻辑，控制 "UI消息"
	 */
	Handler uiHandler = new RegistrationHandler(this);

	/**
	 * This handler is separate from uiHandler; initData gives uiHandler, not this one, to the SMS
	 * observer.
	 */
	Handler smsHandler = new RegistrationVerifyHandler(this);

	/**
	 * 每隔1秒倒计时60秒
	 * 
	 * @param secondValue
	 *            倒计60秒
	 * @param what
	 *            事件ID
	 */
	final void startCountdown(final int secondValue, int what) {
		countdown = secondValue;
		// A call made while a previous timer is still running cancels that timer first, so two
		// countdowns never tick at once. For example, a restart at 40 seconds left goes back to 60
		// with a single task.
		if (timer != null) {
			timer.cancel();
		}
		countdownTask = new RegistrationCountdownTask(this, what);
		timer = new Timer();
		// The first tick runs at once (delay 0), then one runs every 1000 ms on the Timer's own
		// thread, not the UI thread.
		timer.schedule(countdownTask, 0, 1000);

	}

	/**
	 * 提示信息
	 * 
	 * @param msg
	 */
	final void showToast(String msg) {
		// runOnUiThread lets callers on Timer or network threads show a toast.
		runOnUiThread(new RegistrationMessageToastRunnable(this, msg));
	}

	private void requestVerificationCode() {

		// The countdown starts and the button is disabled before the request goes out, so a quick
		// second tap cannot send a second request.
		startCountdown(60, 0);
		getCodeButton.setEnabled(false);
		getCodeButton.setTextColor(Color.GRAY);
		ApiRequests.requestVerifyCode(this, phone, new RegistrationSmsCallback(this));
	}

	/**
	 * 显示错误信息
	 * */
	final void showErrorMessage(String message) {

		runOnUiThread(new RegistrationErrorToastRunnable(this, message));
	}

	/**
	 * 从字符串中提取4位数字验证码
	 * 
	 * @param extractedString
	 *            待提取的字符串
	 * @return 验证码，没有找到时为null
	 */
	final String extractVerifyCode(String extractedString) {
		// Returns the first run of four digits, or null for null or empty input. For example,
		// "code 58219" gives "5821", because find stops at the first match.
		String code = null;
		if (!TextUtils.isEmpty(extractedString)) {
			Pattern pattern = Pattern.compile("\\d{4}");
			Matcher matcher = pattern.matcher(extractedString);
			if (matcher.find()) {
				code = matcher.group();
			}
		}
		return code;
	}

	/**
	 * 重置验证码点击按钮
	 */
	final void resetVerifyButton() {
		getCodeButton.setEnabled(true);
		getCodeButton.setText("点击获取验证码");
		getCodeButton.setTextColor(getResources().getColor(
				R.color.key_money_color));
	}

	/**
	 * Also stores phone and code, which register later sends. Checks run in order and only the
	 * first failure is shown: password mismatch, then phone or code format, then the password
	 * rule. Each failure clears both password fields, and only a full pass returns true.
	 */
	private boolean validateInput() {
		boolean normal = false;
		password = passwordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		code = codeEdit.getText().toString();

		if (!password.equals(confirmPassword)) {
			showErrorMessage("您两次输入的密码不一致");

			clearPasswordFields();
		} else if (!InputValidator.isMobileNumber(phone)
				|| !InputValidator.isVerifyCode(code)) {
			showErrorMessage("请填写上您获取的验证和电话号码");

			clearPasswordFields();
		} else if (InputValidator.isPassword(password)) {
			normal = true;
		} else {
			showErrorMessage("密码只能由6-12位数字、字母和下划线组成");

			clearPasswordFields();
		}
		return normal;
	}

	final void clearCodeInput() {
		codeEdit.setText("");
	}

	private void clearPasswordFields() {
		passwordEdit.setText("");
		confirmPasswordEdit.setText("");
	}


	@Override
	public Context getCurrentContext() {
		return RegistrationTwoActivity.this;
	}

	@Override
	public void initData() {
		smsObserver = new RegistrationSmsObserver(this, uiHandler);
		checkBox.setSelected(true);
	}

	@Override
	public void initListener() {
		nextButton.setOnClickListener(this);
		checkBox.setOnClickListener(this);
		termsButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		// Each field gets its own RegistrationTextWatcher built with this activity.
		passwordEdit.addTextChangedListener(new RegistrationTextWatcher(this));
		confirmPasswordEdit.addTextChangedListener(new RegistrationTextWatcher(
				this));
		phoneEdit.addTextChangedListener(new RegistrationTextWatcher(this));
		checkedText.addTextChangedListener(new RegistrationTextWatcher(this));
		codeEdit.addTextChangedListener(new RegistrationTextWatcher(this));
	}

	@Override
	public void initView() {
		nextButton = (Button) findViewById(R.id.next_btn);
		termsButton = findViewById(R.id.statement_btn);
		checkBox = (ImageView) findViewById(R.id.check_btn);

		passwordEdit = (EditText) findViewById(R.id.password_edt);
		confirmPasswordEdit = (EditText) findViewById(R.id.repeat_edt);
		getCodeButton = (TextView) findViewById(R.id.verify_help);
		checkedText = (TextView) findViewById(R.id.check_edt);
		phoneEdit = (EditText) findViewById(R.id.mobile_edt);
		codeEdit = (EditText) findViewById(R.id.verify_edt);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回键
		case R.id.back_btn:
			finish();
			break;
		// 点击获取短信验证码
		case R.id.verify_help:
			// The phone number is read fresh here, so the request uses the current text rather
			// than the value from an earlier validation.
			phone = phoneEdit.getText().toString();
			if (InputValidator.isMobileNumber(phone)) {
				requestVerificationCode();
			} else {
				showToast("请填写正确的手机号码");
			}
			break;
		// 点击注册
		case R.id.next_btn:

			if (validateInput()) {
				loadingDialog = DialogUtils.createLoadingDialog(this, "正在请求数据");
				loadingDialog.show();
				// Mode 0 is Context.MODE_PRIVATE.
				preferences = getSharedPreferences("userinfo", 0);
				preferencesEditor = preferences.edit();
				preferencesEditor.commit();
				// 网络请求和后台检验
				ApiRequests.register(this, phone, code, password,
						new RegistrationCheckCallback(this));

			}
			break;
		// 选框
		case R.id.check_btn:
			// checkedText shows the checkbox state as "true" or "false". It has a
			// RegistrationTextWatcher, so toggling the box fires the same watcher as typing in the
			// edit boxes.
			checkBox.setSelected(!checkBox.isSelected());
			checkedText.setText(checkBox.isSelected() ? "true" : "false");
			break;
		// 点击声明条款
		case R.id.statement_btn:
			ActivityHelper.gotoNextActivity(this,
					RegistStatementtermsActivity.class, null);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initTitleBar runs after super.onCreate, because its findViewById calls only succeed once
		// the content view is set.
		initTitleBar();
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_registration_two;
	}

	@Override
	protected void onDestroy() {
		// The Timer thread keeps ticking until it is cancelled, even after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		// Unregistering smsObserver stops it from receiving content-change notifications after the
		// activity is destroyed.
		context.getContentResolver()
				.unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegistrationTwoActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegistrationTwoActivity");
		MobclickAgent.onPause(this);
	}
}
