/*
 * Parses the registration response. On code "1" it sends the "data" value to countdownHandler as
 * 1001. Codes "0" and "2" become 1003 and 1004, code "5" and any other code show toasts directly.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RegisterResultCallback implements HttpCallback {

	private String resultCode;
	final PlatformLoginUnbindActivity activity;

	RegisterResultCallback(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void onResponse(String obj) {
		//用户注册
		activity.requestDialog.dismiss();
		try {
			resultCode = JsonUtils.getStringFromJson(obj, "code");
		}
		catch(Exception e) {
			activity.showToastMsg("访问服务器失败");
			return;
		}
		
		if (resultCode.equals("1")) {
			// Only the "data" payload is forwarded, not the whole response.
			obj = JsonUtils.getStringFromJson(obj, "data");
			Message msg = activity.countdownHandler.obtainMessage();
			msg.obj = obj;
			msg.what = 1001;
			activity.countdownHandler.sendMessage(msg);

		} else {
			if (resultCode.equals("0")) {
				activity.countdownHandler.sendEmptyMessage(1003);
				
			}  else if (resultCode.equals("2")) {
				activity.countdownHandler.sendEmptyMessage(1004);
				
			} else if (resultCode.equals("5")) {
				activity.showToastMsg("验证码错误！");
				
			} else {
				activity.showToastMsg("注册失败");
			}
		}
	}

}
