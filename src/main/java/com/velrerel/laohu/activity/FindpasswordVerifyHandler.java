/*
 * Handler for the code check. Code 0 opens ResetPasswordActivity with the phone number under telNo
 * and closes this screen. Code 1 clears the entered code and shows why the check failed.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class FindpasswordVerifyHandler extends Handler {
	final FindpasswordActivity activity;

	FindpasswordVerifyHandler(FindpasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			HashMap<String, String> maps = new HashMap<String, String>();
			maps.put("telNo", activity.phone);
			ActivityHelper.gotoNextActivity(activity,
					ResetPasswordActivity.class, maps);
			activity.finish();
			break;
		case 1:
			activity.clearCode();
			// msg.obj must be present and its text must parse as an integer. A value of 4 shows
			// the no-such-user message.
			if (Integer.parseInt(msg.obj.toString())  == 4) {
				activity.showMessage("不存在该用户");
			} else {
				activity.showMessage("验证失败");
			}
			break;
		}
	}
}
