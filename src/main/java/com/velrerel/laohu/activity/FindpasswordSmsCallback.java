/*
 * HTTP callback for the code request. Code 1 sends 2 to start SMS watching. Codes 0, 2 and 3 show
 * their own message, and every other outcome, including an unreadable response, sends -1.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class FindpasswordSmsCallback implements HttpCallback {
	final FindpasswordActivity activity;

	FindpasswordSmsCallback(FindpasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		String errorCode;
		try {
			errorCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showMessage("访问服务器失败");
			activity.smsHandler.sendEmptyMessage(-1);
			return;
		}
		if (errorCode.equals("1")) {// 发送成功
			activity.smsHandler.sendEmptyMessage(2);
		} else {
			// A code other than 0, 2 or 3 shows no message but still sends -1.
			if (errorCode.equals("0")) {
				activity.showMessage("发送失败");
			} else if (errorCode.equals("2")) {
				activity.showMessage("手机号码错误");
			} else if (errorCode.equals("3")) {
				activity.showMessage("获取验证码太频繁，请稍后再试");
			}
			activity.smsHandler.sendEmptyMessage(-1);
		}
	}
}
