/*
 * Re-checks the unbind form after each text change and enables unbindButton only when every field
 * is present and valid and the agreement flag is set.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velrerel.laohu.utils.InputValidator;

class FormTextWatcher implements TextWatcher {

	final PlatformLoginUnbindActivity activity;

	FormTextWatcher(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void afterTextChanged(Editable s) {
		// The edited text being empty is enough to disable the button, whatever the other fields
		// hold.
		if (!TextUtils.isEmpty(s.toString())) {
			// As a side effect, phone and verifyCode are cached on the activity for later
			// requests.
			activity.phone = activity.phoneEdit.getText().toString();
			activity.verifyCode = activity.verifyCodeEdit.getText().toString();
			
			String agree = activity.agreeText.getText().toString();
			String newPassword = activity.newPasswordEdit.getText().toString();
			String confirmPassword = activity.confirmPasswordEdit.getText().toString();

			// Any empty field, or a phone number, password or code that fails its format check,
			// disables the button. The confirm password is checked only for being non-empty.
			if (TextUtils.isEmpty(activity.verifyCode)
					|| TextUtils.isEmpty(activity.phone)
					|| TextUtils.isEmpty(newPassword)
					|| TextUtils.isEmpty(confirmPassword)
					|| !InputValidator.isValidPhone(activity.phone)
					|| !InputValidator.isValidPassword(newPassword)
					|| !InputValidator.isValidVerifyCode(activity.verifyCode)) {
				activity.unbindButton.setEnabled(false);
				
			} else {
				// agreeText must hold the exact string "true". Any other text keeps the button
				// disabled.
				if (agree.equals("true")) {
					activity.unbindButton.setEnabled(true);
				} else {
					activity.unbindButton.setEnabled(false);
				}
			}
			
		} else {
			activity.unbindButton.setEnabled(false);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
