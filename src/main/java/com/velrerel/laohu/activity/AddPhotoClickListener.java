/*
 * Handles the two buttons of the photo dialog and always dismisses the dialog first. The
 * take-photo button asks IllnessRecordActivity to open the camera, and the choose-photo button
 * starts the system image picker, whose result returns to the activity under request code 1006.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.R;

class AddPhotoClickListener implements View.OnClickListener {

    final IllnessRecordActivity activity;

    AddPhotoClickListener(final IllnessRecordActivity illnessRecordActivity) {
        activity = illnessRecordActivity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog.dismiss();
        // Any other view id only closes the dialog.
        switch (v.getId()) {
            // 拍照
            case R.id.ll_take_photo:
                activity.openCamera();
                break;
            // 相册选择
            case R.id.ll_choose_photo:
                Intent innerIntent = new Intent(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                activity.startActivityForResult(innerIntent, 1006);
                break;
            default:
                break;
        }
    }
}
