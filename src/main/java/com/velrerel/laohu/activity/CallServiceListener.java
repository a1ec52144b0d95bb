/*
 * Dialog callback for the customer-service screen: its onCancel branch places a phone call to the
 * activity's hotline, and onConfirm does nothing.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.net.Uri;

import com.velrerel.laohu.utils.DialogCallback;
import com.velrerel.laohu.utils.SimUtils;

/**
 * 
 *
 * 打电话的监听器；
 */
class CallServiceListener implements DialogCallback {

    final LeftMenuSetItemCustomServiceActivity activity;

    CallServiceListener(LeftMenuSetItemCustomServiceActivity leftmenusetitemcustomserviceactivity) {
    	activity = leftmenusetitemcustomserviceactivity;
    }

    public void onCancel() {
        // The call intent is started only when SimUtils reports a usable SIM; otherwise a toast
        // says no SIM card was found. For example, hotline 12345 gives the URI tel:12345.
        if(SimUtils.isSimAvailable(activity.context)){
		    Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(activity.hotline).toString()));
		    activity.startActivity(intent);
        }else{
        	activity.showToastMsg("没有检测到可用的SIM卡");
        }
    }

    public void onConfirm() {
    }
}
