package com.velrerel.laohu.activity;

import android.content.Context;

import com.velrerel.laohu.view.ConfirmDialog;

/**
 * Picker dialog: its cancel button (labelled 确定) lets onItemSelected apply the picked value.
 */
public class IllnessProgressDialog extends ConfirmDialog {

    final IllnessRecordActivity activity;

    public IllnessProgressDialog(IllnessRecordActivity illnessRecordActivity, Context context, String message) {
        super(context, message);
        activity = illnessRecordActivity;
    }

    @Override
    public void onConfirm() {
        activity.pickerActive = false;
    }

    @Override
    public void onCancel() {
        // Re-sends the picker's current item to onItemSelected, which now applies it.
        activity.pickerActive = true;
        activity.pickerView.refresh();
    }
}
