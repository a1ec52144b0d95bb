/*
 * Lets a signed-in user change their password. The three password boxes are watched as the user
 * types, and updateSubmitButton enables the submit button only while all three look valid and the
 * new and confirm entries match. Tapping submit runs validateInput, which shows a message for the
 * first problem it finds. If the input passes, a loading dialog opens and
 * ApiRequests.changePassword is sent with this activity as the HttpCallback. onResponse then
 * closes the dialog, reports the result and finishes the screen on success.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.InputValidator;
import com.velrerel.laohu.utils.JsonUtils;

public class LeftMenuSetItemChangePassActivity extends BaseActivity implements HttpCallback {
	private Button submitButton;
	private String userId;
	private ImageView backButton;
	private TextView titleText;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	/**
	 * Snapshots of the three boxes, refreshed by both updateSubmitButton and validateInput;
	 * onClick sends oldPassword and confirmPassword to the server from these fields.
	 */
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	/**
	 * Created anew on each submit that passes validation and dismissed in onResponse.
	 */
	private Dialog progressDialog;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	
	/**
	 * 监视“老密码”文本框的变化
	 */
	private TextWatcher oldPasswordWatcher = new OldPasswordWatcher(this);

	/**
	 * 监视“新密码”文本框的变化
	 */
	private TextWatcher newPasswordWatcher = new OldPasswordWatcher(this);
	/**
	 * 监视“再次输入密码”文本框的变化
	 */
	private TextWatcher confirmPasswordWatcher = new OldPasswordWatcher(this);

	/**
	 * 根据三个密码文本框的内容启用或禁用提交按钮
	 */
	final void updateSubmitButton() {
		// Re-reads all three boxes on every call, so the decision always reflects the current text
		// rather than the edit that fired the watcher.
		oldPassword = oldPasswordEdit.getText().toString();
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		if (InputValidator.isValidPassword(oldPassword)
				&& InputValidator.isValidPassword(newPassword)
				&& InputValidator.isValidPassword(confirmPassword)
				&& newPassword.equals(confirmPassword)) {
			// Reached only when every entry passes isValidPassword and new equals confirm; focus
			// is then moved onto the button.
			submitButton.setEnabled(true);
			submitButton.setClickable(true);
			submitButton.setFocusable(true);
			submitButton.setFocusableInTouchMode(true);
			submitButton.requestFocus();
			submitButton.requestFocusFromTouch();
		} else {
			submitButton.setEnabled(false);
		}
	}
	
	/**
	 * 在UI线程中显示提示信息
	 */
	private void showToast(String msg) {
		// Wrapped in runOnUiThread so the message can be shown even when called from the network
		// callback.
		runOnUiThread(new ChangePassToastRunnable(this, msg));
	}
	
	/**
	 * 获取接口返回的信息
	 */
	@Override
	public void onResponse(String response) {
		String msgCode = null;
		// Dismissed before parsing, so the dialog closes on the failure path as well as the
		// success path.
		progressDialog.dismiss();
		try {
			msgCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			// Any exception while reading "code" is reported as a server connection failure and
			// the screen stays open.
			showToast("连接服务器失败");
			return;
		}
		// Only code "1" counts as success and closes the screen; any other code shows "修改失败！"
		// (change failed) and keeps the entries so the user can retry.
		if (msgCode.equals("1")) {
			showToast("修改成功！");
			finish();
		} else {
			showToast("修改失败！");
		}
	}

	/**
	 * 检查用户输入的密码是否符合规范
	 */
	public boolean validateInput() {
		boolean isFormatRight = false;
		oldPassword = oldPasswordEdit.getText().toString();
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();

		// Checks run in order and stop at the first failure: e.g. new "abc123" with confirm
		// "abc124" passes the empty test, then fails the match test and toasts "please re-enter".
		if (oldPassword.equals("") || newPassword.equals("") || confirmPassword.equals("")) {
			showToast("密码不能为空！");
		} else if (!newPassword.equals(confirmPassword)) {
			showToast("密码不一致，请重新输入！");
		} else if (!InputValidator.isValidPassword(newPassword)) {
			// Only the new password's format is checked here; the old one just has to be
			// non-empty.
			showToast("密码是由6-12位字母和数字组成！");
		} else {
			isFormatRight = true;
		}
		return isFormatRight;
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleText.setText("修改密码");
		UserInfo userInfo = (UserInfo) DataHelper.getUserInfoFromMemory(context);
		// Captured once when the screen opens and reused for every submit.
		userId = userInfo.getId();
	}

	@Override
	public void initListener() {
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		oldPasswordEdit.addTextChangedListener(oldPasswordWatcher);
		newPasswordEdit.addTextChangedListener(newPasswordWatcher);
		confirmPasswordEdit.addTextChangedListener(confirmPasswordWatcher);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.left_menu_set_item_back);
		titleText = (TextView) findViewById(R.id.left_menu_set_item_title);
		submitButton = (Button) findViewById(R.id.medical_record_comment_activity_submit);
		oldPasswordEdit = (EditText) findViewById(R.id.left_menu_set_item_change_pass_password_text);
		newPasswordEdit = (EditText) findViewById(R.id.left_menu_set_item_change_pass_new_password_text);
		confirmPasswordEdit = (EditText) findViewById(R.id.left_menu_set_item_change_pass_confirm_password_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.medical_record_comment_activity_submit:
			if (validateInput()) {
				progressDialog = DialogUtils.createLoadingDialog(this, "保存中，请稍后。。。"); 
				progressDialog.show();
				preferences = getSharedPreferences("userinfo",Context.MODE_PRIVATE);
				preferencesEditor = preferences.edit();
				preferencesEditor.commit();
				// confirmPassword is sent as the new password; validateInput has already made sure
				// it equals newPassword.
				ApiRequests.changePassword(this, userId, oldPassword, confirmPassword, this);
			}
			break;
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
		return R.layout.activity_left_menu_set_item_change_pass;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page session that onResume opened under the same page name.
		MobclickAgent.onPageEnd("LeftMenuSetItemChangePassActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuSetItemChangePassActivity");
		MobclickAgent.onResume(this);
	}

}
