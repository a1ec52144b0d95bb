/*
 * Maps the verification reply onto the activity's resultHandler. Codes "1", "0", "2" and "3"
 * become messages 1005 to 1008, and an unreadable response shows a toast.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class VerifyCodeCallback implements HttpCallback {

	private String resultCode;
	final PlatformLoginUnbindActivity activity;

	VerifyCodeCallback(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void onResponse(String obj) {
		try {
			resultCode = JsonUtils.getStringFromJson(obj, "code");
		} catch (Exception e) {
			activity.showToastMsg("验证失败");
			return;
		}

		if (resultCode.equals("1")) {
			activity.resultHandler.sendEmptyMessage(1005);
		} else if (resultCode.equals("0")) {
			activity.resultHandler.sendEmptyMessage(1006);
		} else if (resultCode.equals("2")) {
			activity.resultHandler.sendEmptyMessage(1007);
		} else if (resultCode.equals("3")) {
			// Any other code sends no message, so the screen doesn't react.
			activity.resultHandler.sendEmptyMessage(1008);
		}
	}
	
}
