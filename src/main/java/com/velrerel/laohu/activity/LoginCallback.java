/*
 * Handles the server reply to a login shown with progressDialog. The JSON code field decides
 * whether the raw response goes to LoginHandler as 1003 or is mapped to an error message.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

/**
 * 登录的界面的说明的回调处理
 */
class LoginCallback implements HttpCallback {
	final LoginActivity activity;
	private String code;

	/**
	 * 
	 * @param loginactivity
	 *            登录的界面
	 */
	LoginCallback(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onResponse(String response) {
		
		try {
			// A parse failure is reported as a network problem: the progress dialog closes, and
			// the method returns before code is compared.
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception exception) {
			activity.progressDialog.dismiss();
			activity.showToast("当前网络不好，请检查网络");
			return;
		}

		if (code.equals("1")) { //正常返回
			Message message = activity.loginHandler.obtainMessage();
			message.obj = response;
			message.what = 1003;
			activity.loginHandler.sendMessage(message);

		} else {
			// For every code other than 1 the dialog closes here. Codes 0, 2 and 3 map to 1004,
			// 1002 and 1005, and any other code posts nothing.
			activity.progressDialog.dismiss();
			if (code.equals("0")) {
				activity.loginHandler.sendEmptyMessage(1004);	//用户名或密码错误
			} else if (code.equals("2")) {
				activity.loginHandler.sendEmptyMessage(1002);	//没有此账户
			} else if (code.equals("3")) {
				activity.loginHandler.sendEmptyMessage(1005);	//账户错误
			}
		}
	}
}
