package com.velrerel.laohu.activity;

import android.content.Context;

import com.velrerel.laohu.view.ConfirmDialog;

/**
 * Confirmation dialog that records whether the user cancelled.
 */
public class IllnessProgressDialog extends ConfirmDialog {

    final IllnessRecordActivity activity;

    public IllnessProgressDialog(IllnessRecordActivity illnessRecordActivity, Context context, String message) {
        super(context, message);
        activity = illnessRecordActivity;
    }

    @Override
    public void onConfirm() {
        activity.cancelled = false;
    }

    @Override
    public void onCancel() {
        // Cancelling also reopens the picker so the user can choose again.
        activity.cancelled = true;
        activity.pickerView.show();
    }
}
