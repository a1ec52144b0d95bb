/*
 * Runs applyLoadResult on the handler's thread when message 1001 arrives. Every other code is
 * ignored, so the load result is applied only through 1001.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {

    final GuideActivity activity;

    GuideHandler(GuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                activity.applyLoadResult();
                break;
            }
            default: {
                break;
            }
        }
    }

}
