/*
 * Handles a login reply for the flow shown with loadingDialog. Code 1 forwards the raw response as
 * 1003, code 3 posts 1007, code 2 posts 1006 to open the binding screen, and anything else shows a
 * failure toast.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

/**
 * 
 * 
 * 请求返回的时候的回调；
 *
 */
class LoginResponseCallback implements HttpCallback {

	final LoginActivity activity;

	LoginResponseCallback(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	public void onResponse(String response) {
		String code;
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			// A parse failure closes loadingDialog and returns before code is compared.
			activity.loadingDialog.dismiss();
			activity.showToast("访问服务器失败");
			return;
		}
		if (code.equals("3"))
			activity.loginHandler.sendEmptyMessage(1007);
		else if (code.equals("1")) {//正常返回登陆码为1；
			Message message = activity.loginHandler.obtainMessage();
			message.obj = response;
			message.what = 1003;
			activity.loginHandler.sendMessage(message);
		} else {
			activity.loadingDialog.dismiss();
			if (code.equals("2")) //返回码为2时进入三方账号绑定界面；
				activity.loginHandler.sendEmptyMessage(1006);
			else
				activity.showToast("登录失败");
		}
	}
}
