/*
 * Handles the photo picker menu: the dialog is dismissed first, then the take button opens the
 * camera and the select button starts a gallery image pick.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.R;

class SunLifeTalkContentMenuClickListener implements View.OnClickListener {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentMenuClickListener(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.pickerDialog.dismiss();
        
        switch (v.getId()) {
        case R.id.btn_photo_take:
            // 拍摄照片
            activity.openCamera();
            break;
        case R.id.btn_photo_select:
            // 选择相册照片
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            // The picked image comes back to the activity's onActivityResult with request code
            // 1007, so that method must check for the same code.
            activity.startActivityForResult(photoPickerIntent, 1007);
            break;
        default:
            break;
        }
    }
}
