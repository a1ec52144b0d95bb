/*
 * When the dialog is confirmed, opens IllnessRecordActivity with no extras. Cancel does nothing.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.activity.IllnessRecordActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogCallback;

class IllnessRecordDialogCallback implements DialogCallback {

    final HomeFragment fragment;

    IllnessRecordDialogCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ActivityHelper.gotoNextActivity(
                fragment.context, IllnessRecordActivity.class, null);
    }

    @Override
    public void onCancel() {

    }
}
