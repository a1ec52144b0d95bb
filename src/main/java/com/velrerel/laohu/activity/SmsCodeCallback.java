package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class SmsCodeCallback implements HttpCallback {

	final PlatformLoginUnbindActivity activity;

	SmsCodeCallback(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	/**
	 * Handles the reply to a code request. Code "1" sends 1002 to countdownHandler. Every failure,
	 * including an unreadable response, sends -1 after any toast.
	 */
	public void onResponse(String obj) {
		String code;

		try {
			code = JsonUtils.getStringFromJson(obj, "code");
		} catch (Exception e) {
			activity.showToastMsg("访问服务器失败");
			// -1 restarts the countdown in its failed state.
			activity.countdownHandler.sendEmptyMessage(-1);
			return;
		}

		if (code.equals("1")) {
			activity.countdownHandler.sendEmptyMessage(1002);

		} else {
			if (code.equals("0")) {
				activity.showToastMsg("发送失败");
			} else if (code.equals("2")) {
				activity.showToastMsg("手机号码错误");
			} else if (code.equals("3")) {
				activity.showToastMsg("获取验证码太频繁，请稍后再试");
			} else if (code.equals("-3")) {
				activity.showToastMsg("该号码已经注册过了");
			}

			// Unlisted codes get no toast but still send -1.
			activity.countdownHandler.sendEmptyMessage(-1);
		}
	}
	
}
