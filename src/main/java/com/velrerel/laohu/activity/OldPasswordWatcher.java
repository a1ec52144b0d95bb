/*
 * Forwards every finished edit in any of the three password fields to the activity's submit-button
 * check. The two earlier TextWatcher callbacks do nothing.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 修改密码界面三个密码框（旧密码、新密码、再次输入）共用的监听：任一框变化后重新判断提交按钮是否可用。
 */
class OldPasswordWatcher implements TextWatcher {

	final LeftMenuSetItemChangePassActivity activity;

	OldPasswordWatcher(LeftMenuSetItemChangePassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The watcher holds no rule of its own; the decision lives in updateSubmitButton.
		activity.updateSubmitButton();
	}
}
