/*
 * Links a third-party platform identity, taken from the intent's "platform_id" and
 * "platform_value" extras, to an app account in one of two ways. On page 0 the user registers a
 * new account with a phone number, an SMS verification code and a password. On page 1 the user
 * logs into an existing account with a user name and password. Both paths send the platform pair
 * through ApiRequests and pass this activity to a result callback object. Requesting a code starts
 * a one-second Timer countdown. onDestroy cancels that timer and unregisters the SMS content
 * observer created in initData.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ViewPagerAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.InputValidator;
import com.velrerel.laohu.utils.Md5Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定账号页面
 */
public class PlatformLoginUnbindActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText, forgetPasswordText, registerText;
	TextView tab1Text, tab2Text, agreeText, getCodeButton;
	private EditText userNameEdit, passwordEdit;
	EditText phoneEdit, verifyCodeEdit, newPasswordEdit, confirmPasswordEdit;

	private Button loginButton;
	Button unbindButton;
	private ImageView checkIcon;

	private ViewPager viewPager;
	private ArrayList pageViews;
	private View phoneView, passwordView;
	int currentPage;
	private SharedPreferences userPrefs;
	private SharedPreferences.Editor prefsEditor;
	private String platformId, platformValue;
	String userName, password;
	protected String newPassword;
	private String confirmPassword;
	Dialog loginDialog, requestDialog;
	/**
	 * Created in initData with countdownHandler and unregistered in onDestroy, so it lives exactly
	 * as long as the activity.
	 */
	protected ContentObserver smsObserver; //短信接收监听器

	private Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Seconds remaining in the code countdown, seeded by startCountdown and read by the scheduled
	 * CountdownTask.
	 */
	int countdown;
	/**
	 * Filled from the code field by validateInput just before the register request is sent.
	 */
	public String verifyCode; //验证码
	String phone;


	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_platform_login_unbind;
	}

	@Override
	public void initData() {
		// 初始化短信接收监听器
		smsObserver = new SmsInboxObserver2(this, countdownHandler);
		platformId = getIntent().getStringExtra("platform_id");
		// Both platform extras go unchanged into loginWithPlatform and bindPlatformAccount.
		platformValue = getIntent().getStringExtra("platform_value");//这个就是要传递给服务器的value值
		getIntent().getStringExtra("platform_value");
		
		titleText.setText("绑定账户");
		// Starts with the first tab highlighted and the agreement ticked, matching the ViewPager's
		// initial item 0.
		tab1Text.setSelected(true);
		checkIcon.setSelected(true);
	}

	@Override
	public void initListener() {
		checkIcon.setOnClickListener(this);
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		tab1Text.setOnClickListener(this);
		tab2Text.setOnClickListener(this);
		unbindButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(new FormTextWatcher(this));
		confirmPasswordEdit.addTextChangedListener(new FormTextWatcher(this));
		newPasswordEdit.addTextChangedListener(new FormTextWatcher(this));
		// agreeText is watched like the inputs because the img_check handler rewrites its text, so
		// toggling the agreement also fires the form watchers.
		agreeText.addTextChangedListener(new FormTextWatcher(this));
		verifyCodeEdit.addTextChangedListener(new FormTextWatcher(this));
		viewPager.setOnPageChangeListener(new PageChangeTabListener(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) parentView.findViewById(R.id.back);
		titleText = (TextView) parentView.findViewById(R.id.title);
		tab1Text = (TextView) parentView.findViewById(R.id.tab1);
		tab2Text = (TextView) parentView.findViewById(R.id.tab2);
		viewPager = (ViewPager) parentView.findViewById(R.id.viewPager);
		// Both pages are inflated on their own, so their widgets must be found on phoneView or
		// passwordView, not on parentView.
		phoneView = View.inflate(context, R.layout.view_login_phone, null);
		passwordView = View.inflate(context, R.layout.view_login_password, null);
		userNameEdit = (EditText) passwordView.findViewById(R.id.userName);
		passwordEdit = (EditText) passwordView.findViewById(R.id.password);
		forgetPasswordText = (TextView) passwordView.findViewById(R.id.txt_forget_password);
		loginButton = (Button) passwordView.findViewById(R.id.loginButton);
		phoneEdit = (EditText) phoneView.findViewById(R.id.phone);
		newPasswordEdit = (EditText) phoneView.findViewById(R.id.newPassword);
		confirmPasswordEdit = (EditText) phoneView.findViewById(R.id.confirmPassword);
		verifyCodeEdit = (EditText) phoneView.findViewById(R.id.verifyCode);
		getCodeButton = (TextView) phoneView.findViewById(R.id.txt_get_code);
		agreeText = (TextView) phoneView.findViewById(R.id.agree);
		checkIcon = (ImageView) phoneView.findViewById(R.id.img_check);
		registerText = (TextView) phoneView.findViewById(R.id.register);
		unbindButton = (Button) phoneView.findViewById(R.id.registerButton);
		// The insertion order fixes the page indices: 0 is phone registration and 1 is password
		// login. The tab handlers and setCurrentItem calls depend on this order.
		pageViews = new ArrayList();
		pageViews.add(phoneView);
		pageViews.add(passwordView);
		viewPager.setAdapter(new ViewPagerAdapter(pageViews));
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

			case R.id.tab1:
				// Does nothing if currentPage already equals the requested page, so the tab states
				// are not reset for no reason.
				if (currentPage != 0) {
					tab1Text.setSelected(true);
					tab2Text.setSelected(false);
					viewPager.setCurrentItem(0);
				}
				break;

			case R.id.tab2:
				if (currentPage != 1) {
					tab1Text.setSelected(false);
					tab2Text.setSelected(true);
					viewPager.setCurrentItem(1);
				}
				break;

			case R.id.img_check:
				checkIcon.setSelected(!checkIcon.isSelected());
				// Mirrors the checkbox state as the text "true" or "false" so that the text
				// watcher on agreeText sees the change.
				agreeText.setText(checkIcon.isSelected() ? "true" : "false");
				break;

			case R.id.txt_get_code:
				// show countdown to 60s
				phone = phoneEdit.getText().toString();
				
				// The countdown and the SMS request start only for a phone number that passes
				// InputValidator; otherwise only a toast is shown.
				if (InputValidator.isPhoneValid(phone)) {
					requestVerifyCode();
				} else {
					showToastMsg("请填写正确的手机号码");
				}

				break;

			case R.id.txt_forget_password:
				ActivityHelper.gotoNextActivity(this, FindpasswordActivity.class, null);
				break;

			case R.id.loginButton:
				userName = userNameEdit.getText().toString();
				password = passwordEdit.getText().toString();

				if (checkCredentials(userName, password)) {
					loginDialog = DialogUtils.createLoadingDialog(this, "登陆中,请稍后...");
					loginDialog.show();
					// The user name is written to the "userinfo" preferences before the login
					// request, whatever the server later answers.
					userPrefs = this.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
					prefsEditor = userPrefs.edit();
					prefsEditor.putString("userName", userName);
					prefsEditor.commit();
					// 登录已有账号并与第三方账号绑定
					ApiRequests.loginWithPlatform(this, userName, password,platformValue, platformId,new BindResultCallback(this));
				}
				break;

			case R.id.registerButton:
				if (validateInput()) {
					// show loading dialog
					requestDialog = DialogUtils.createLoadingDialog(PlatformLoginUnbindActivity.this, "正在请求数据");
					requestDialog.show();

					userPrefs = this.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
					prefsEditor = userPrefs.edit();
					prefsEditor.commit();
					// 申请新账号并且与第三方账号绑定
					ApiRequests.bindPlatformAccount(this, phone, verifyCode,newPassword, platformId, platformValue,new RegisterResultCallback(this));
				}
				break;

			case R.id.register:
				ActivityHelper.gotoNextActivity(this, RegistStatementtermsActivity.class, null);
				break;
		}
	}

	// extract a 4-digit verification code from a message
	final String extractCode(String sms) {
		// Returns the first run of four digits found anywhere in the text, or null if the text is
		// empty or has no such run. For example, "code 5832, valid 5 min" gives "5832", and
		// "123456" gives "1234".
		String code = null;

		if (!TextUtils.isEmpty(sms)) { // 判断是否是验证码
			Pattern pattern = Pattern.compile("\\d{4}");
			Matcher matcher = pattern.matcher(sms);

			if (matcher.find()) {
				code = matcher.group();
			}
		}

		return code;
	}

	/**
	 * 登录聊天服务器
	 * 
	 */
	final void loginChat() {
		// Depends on userName and password having been set by the login click. The chat server
		// receives the Md5Utils hash of the password, not the plain text.
		EMChatManager.getInstance().login(userName, Md5Utils.encrypt(password), new LoginUnbindChatCallback(this));
	}

	/**
	 * Field initialisers run before initData, so countdownHandler already exists when it is handed
	 * to the SMS observer.
	 */
	Handler countdownHandler = new RegisterHandler(this);
	Handler resultHandler = new LoginUnbindHandler(this);

	// request a verification code
	private void requestVerifyCode() {
		// start the 60s countdown
		startCountdown(60, 0);

		// The 60-second countdown has already started when the button is disabled and greyed;
		// resetGetCodeButton undoes both changes.
		getCodeButton.setEnabled(false);
		getCodeButton.setTextColor(Color.GRAY);
		ApiRequests.sendVerifyCode(this, phone, new SmsCodeCallback(this));
	}

	// re-enable the get code button
	final void resetGetCodeButton() {
		// Restores the button's enabled state, its label and its black text colour after the
		// countdown or the request ends.
		getCodeButton.setEnabled(true);
		getCodeButton.setText("点击获取验证码");
		getCodeButton.setTextColor(getResources().getColor(R.color.black));
	}

	// clear verification code field
	final void clearVerifyCode() {
		verifyCodeEdit.setText("");
	}

	// clear password fields
	private void clearPasswordFields() {
		newPasswordEdit.setText("");
		confirmPasswordEdit.setText("");
	}

	// validate input form
	private boolean validateInput() {
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		verifyCode = verifyCodeEdit.getText().toString();

		// Checks run in this order: passwords match, then phone and code are valid, then the
		// password format. The first failure shows its toast, clears both password fields and
		// returns false.
		if (!newPassword.equals(confirmPassword)) {
			showToastMsg("您两次输入的密码不一致");
			clearPasswordFields();
		} else if (!InputValidator.isPhoneValid(phone) || !InputValidator.isCodeValid(verifyCode)) {
			showToastMsg("请填写上您获取的验证和电话号码");
			clearPasswordFields();
		} else if (!InputValidator.isPasswordValid(newPassword)) {
			showToastMsg("密码只能由6-12位数字、字母和下划线组成");
			clearPasswordFields();
		} else {
			return true;
		}

		return false;
	}

	/**
	 * 登录验证
	 * 
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 * @return 合格:true 不合格:false
	 */
	public boolean checkCredentials(String userName, String password) {
		// Only exact empty strings are rejected, so a whitespace-only name or password passes.
		if (userName.equals("")) {
			showToastMsg("用户名不能为空");
		} else if (password.equals("")) {
			showToastMsg("密码不能为空");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Runs CountdownTask at once and then every 1000 ms; the delayed value is only passed on to
	 * the task.
	 */
	void startCountdown(int seconds, int delayed) {
		countdown = seconds;
		countdownTask = new CountdownTask(this, delayed);
		countdownTimer = new Timer();
		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		// The timer is null if no code was ever requested.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		context.getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

}
