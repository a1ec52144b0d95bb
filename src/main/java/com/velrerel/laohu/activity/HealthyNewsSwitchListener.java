/*
 * Persists the healthy-news notification switch. Each toggle writes on or off under the preference
 * key healthy_news, using the notification settings activity as context.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.utils.PreferenceUtils;
import com.velrerel.laohu.view.CheckedChangeListener;

/**
 * 
 *
 *  健康新闻开关的监听
 */
class HealthyNewsSwitchListener implements CheckedChangeListener {

    final LeftMenuSetItemNotificationActivity activity;

    HealthyNewsSwitchListener(LeftMenuSetItemNotificationActivity leftmenusetitemnotificationactivity) {
    	activity = leftmenusetitemnotificationactivity;
    }

    public void onCheckedChanged(boolean flag) {
        if (flag) {
        	PreferenceUtils.putString(activity, "healthy_news", "on");
        } else {
        	PreferenceUtils.putString(activity, "healthy_news", "off");
        }
    }
}
