/*
 * Keeps the verify button enabled only while both the phone and code fields are non-empty. Both
 * fields are copied into the activity's phone and verifyCode on every edit, so those fields stay
 * current.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class FindPasswordTextWatcher implements TextWatcher {

    final FindpasswordActivity activity;

    FindPasswordTextWatcher(FindpasswordActivity activity) {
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
        activity.phone = activity.phoneEdit.getText().toString();
        activity.verifyCode = activity.codeEdit.getText().toString();

        // Example: with phone filled and the code just cleared, verifyCode is empty, so the button
        // is disabled.
        if (!TextUtils.isEmpty(s)) {
            if (!TextUtils.isEmpty(activity.phone) && !TextUtils.isEmpty(activity.verifyCode)) {
                activity.verifyButton.setEnabled(true);
            } else {
                activity.verifyButton.setEnabled(false);
            }
        } else {
            activity.verifyButton.setEnabled(false);
        }
    }
}
