/*
 * Lets a user set a new password for the phone number passed in the "telNo" extra. Submit checks
 * that the two entries match and pass InputValidator.isPassword. It then shows a loading dialog
 * and calls ApiRequests.resetPassword, with this activity as the HttpCallback. onResponse
 * dismisses the dialog, reads "code" from the JSON reply and passes the outcome to
 * ResetPasswordHandler as message 1001 or 1002.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.InputValidator;
import com.velrerel.laohu.utils.JsonUtils;

public class ResetPasswordActivity extends BaseActivity implements
		HttpCallback {

	public String mobile;
	public String verifyCode;
	Button submitButton;// 提交密码确定
	EditText passwordEdit;
	EditText confirmEdit;
	private ImageView backButton;// 返回按钮
	private TextView titleText;// 重设密码
	private String phoneNumber;
	private String password;
	private String confirmPassword;
	/**
	 * These are package-visible so the text watchers built with this activity can write them;
	 * validateInput reads the edit boxes directly instead.
	 */
	String newPassword, confirmedPassword;// 输入监听写入的两次密码
	private Dialog loadingDialog;
	private Handler handler = new ResetPasswordHandler(this);

	private boolean validateInput() {
		boolean validated = false;
		password = passwordEdit.getText().toString();
		confirmPassword = confirmEdit.getText().toString();
		// The mismatch check comes first, so "abc123" against "abc124" reports the mismatch
		// without checking the format. Unlike the registration screen, no field is cleared on
		// failure.
		if (!confirmPassword.equals(password)) {
			showToast("两次输入密码不一致");
		} else if (InputValidator.isPassword(confirmPassword)) {

			validated = true;
		} else {
			showToast("密码是由6-12位字母和数字组成");

		}
		return validated;
	}

	/**
	 * 清除输入
	 */
	final void clearInputs() {

		confirmEdit.setText("");
		passwordEdit.setText("");
	}

	/**
	 * 显示提示信息
	 */
	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 重置密码请求返回
	 */
	@Override
	public void onResponse(String content) {
		// The dialog was created in onClick before the request was sent. Dismissing it before
		// parsing means it also closes when the reply cannot be parsed.
		loadingDialog.dismiss();

		String code;
		try {
			// 返回的结果是否正确
			code = JsonUtils.getStringFromJson(content, "code");
		} catch (Exception e) {
			showToast("请求服务器失败");
			return;
		}
		// Only "1" counts as success and sends an empty 1001. Any other code is passed as msg.obj
		// of a 1002 message.
		if (code.equals("1")) {
			handler.sendEmptyMessage(1001);
		} else {

			Message msg = handler.obtainMessage();
			msg.what = 1002;
			msg.obj = code;
			handler.sendMessage(msg);
		}
	}

	@Override
	public Context getCurrentContext() {
		return ResetPasswordActivity.this;
	}

	@Override
	public void initData() {
		phoneNumber = getIntent().getStringExtra("telNo");
		titleText.setText("重设密码");
	}

	@Override
	public void initListener() {

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		passwordEdit.addTextChangedListener(new ResetPasswordTextWatcher(this));
		confirmEdit.addTextChangedListener(new ResetPasswordTextWatcher(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		passwordEdit = (EditText) findViewById(R.id.reset_password_edt);
		confirmEdit = (EditText) findViewById(R.id.confirm_edt);
		submitButton = (Button) findViewById(R.id.submit_btn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.submit_btn:
			if (validateInput()) {
				loadingDialog = DialogUtils.createLoadingDialog(this, "保存中，请稍后。。。");
				loadingDialog.show();
				// After validation, confirmPassword equals password. The arguments are the new
				// password, then the phone number from the intent.
				ApiRequests.resetPassword(ResetPasswordActivity.this,
						confirmPassword, phoneNumber, ResetPasswordActivity.this);
			}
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
		return R.layout.activity_resetpassword;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ResetPasswordActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ResetPasswordActivity");
		MobclickAgent.onPause(this);
	}

}
