/*
 * Enables the next button only when the whole registration form passes. On each edit it copies
 * phone and code into the activity and reads both password fields and the checked text. Every
 * field must be non-empty, and phone, password and code must each pass InputValidator. The checked
 * text must be exactly "true".
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velrerel.laohu.utils.InputValidator;

class RegistrationTextWatcher implements TextWatcher {

    RegistrationTextWatcher(final RegistrationTwoActivity activity) {
        this.activity = activity;
    }

    private final RegistrationTwoActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        // An empty edited field disables the button at once; the other fields are not read, so
        // activity.phone and activity.code keep their old values.
        if (TextUtils.isEmpty(s.toString())) {
            activity.nextButton.setEnabled(false);
        } else {
            activity.phone = activity.phoneEdit.getText().toString();
            activity.code = activity.codeEdit.getText().toString();
            String checked = activity.checkedText.getText().toString();
            String upwd = activity.passwordEdit.getText().toString();
            String cupwd = activity.confirmPasswordEdit.getText().toString();
            // The checks short-circuit left to right, so the first empty or invalid field disables
            // the button.
            if (TextUtils.isEmpty(activity.code) || TextUtils.isEmpty(activity.phone) || TextUtils.isEmpty(upwd)
                    || TextUtils.isEmpty(cupwd) || !InputValidator.isValidPhone(activity.phone)
                    || !InputValidator.isValidPassword(upwd) || !InputValidator.isValidCode(activity.code)) {
                activity.nextButton.setEnabled(false);
            } else {
                // The checked state is read as text, so only the exact string "true" enables the
                // button.
                if (checked.equals("true")) {
                    activity.nextButton.setEnabled(true);
                } else {
                    activity.nextButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
