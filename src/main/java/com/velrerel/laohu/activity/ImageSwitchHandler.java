/*
 * Sets the status icon to faceDrawables[msg.what], so every sender must keep what within that
 * array's bounds.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class ImageSwitchHandler extends Handler {

    final FreeConsultationActivity activity;

    ImageSwitchHandler(FreeConsultationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        activity.statusIcon.setImageDrawable(activity.faceDrawables[msg.what]);
    }

}
