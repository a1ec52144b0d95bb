/*
 * Handler for the customer-service screen that refreshes the hotline text on every message,
 * whatever its what code.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 
 *
 *客户处理器
 */
class CustomServiceHandler extends Handler {

    final LeftMenuSetItemCustomServiceActivity activity; 

    CustomServiceHandler(LeftMenuSetItemCustomServiceActivity leftmenusetitemcustomserviceactivity) {
    	activity = leftmenusetitemcustomserviceactivity;
    }

    public void handleMessage(Message message) {
    	activity.updateHotlineText();
    }
}
