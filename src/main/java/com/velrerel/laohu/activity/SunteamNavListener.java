/*
 * Dialog callback on the main screen whose onCancel opens SunteamActivity; onConfirm does nothing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogCallback;

/**
 * 
 *
 * 团队页面导航的事件的监听；
 */
class SunteamNavListener implements DialogCallback {
    final MainActivity activity;

    SunteamNavListener(MainActivity mainactivity) {
    	activity = mainactivity;
    }

    public void onCancel() {
    	ActivityHelper.gotoNextActivity(activity.context, SunteamActivity.class, null);
    }

    public void onConfirm() {
    }
}
