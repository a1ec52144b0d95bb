/*
 * Receives the delayed jump message and opens whatever targetClass the login callback chose, then
 * finishes the splash so back cannot return to it.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.helper.ActivityHelper;

class SplashHandler extends Handler {
    final SplashActivity activity;
    
    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // 跳转
        ActivityHelper.gotoNextActivity(activity, activity.targetClass, null);
        activity.finish();
    }
}
