/*
 * Persists the doctor-reply notification switch. Each toggle writes the string on or off under the
 * preference key doctor_reply, using the notification settings activity as context.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.utils.PreferenceUtils;
import com.velrerel.laohu.view.CheckedChangeListener;

/**
 * 
 *
 * 医生回复的开关的监听事件；
 */
class DoctorReplySwitchListener implements CheckedChangeListener {

    final LeftMenuSetItemNotificationActivity activity;

    DoctorReplySwitchListener(LeftMenuSetItemNotificationActivity leftmenusetitemnotificationactivity) {
    	activity = leftmenusetitemnotificationactivity;
    }

    public void onCheckedChanged(boolean flag) {
        if (flag) { //如果是选中的话就开启医生回复的功能按钮，否则就关了
        	PreferenceUtils.putString(activity, "doctor_reply", "on");
        } else {
        	PreferenceUtils.putString(activity, "doctor_reply", "off");
        }
    }
}
