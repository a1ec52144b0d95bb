/*
 * Keeps the submit button enabled only while the edited field and both password fields are
 * non-empty, rechecking after every change. It also copies the two fields into the activity's
 * newPassword and confirmedPassword, so those values track the inputs.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ResetPasswordTextWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetPasswordTextWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // newPassword takes confirmEdit's text and confirmedPassword takes passwordEdit's text.
        activity.newPassword = activity.confirmEdit.getText().toString();
        activity.confirmedPassword = activity.passwordEdit.getText().toString();
        // arg0 is the field just edited; when it is empty the button is disabled without checking
        // the others.
        if (!TextUtils.isEmpty(arg0)) {
            if (!TextUtils.isEmpty(activity.newPassword) && !TextUtils.isEmpty(activity.confirmedPassword)) {
                activity.submitButton.setEnabled(true);
            } else {
                activity.submitButton.setEnabled(false);
            }
        } else {
            activity.submitButton.setEnabled(false);
        }
    }
}
