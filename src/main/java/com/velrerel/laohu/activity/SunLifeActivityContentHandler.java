/*
 * Handler that calls bindContent for every message it receives, whatever the message code.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class SunLifeActivityContentHandler extends Handler {
    final SunLifeActivityContentActivity activity;
    
    SunLifeActivityContentHandler(SunLifeActivityContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // 绑定内容
        activity.bindContent();
    }
}
