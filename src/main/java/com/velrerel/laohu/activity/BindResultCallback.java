/*
 * Reads the "code" field of the bind/login response and hands it to the activity's resultHandler.
 * Code "1" forwards the whole response as message 1014. Codes "0", "2" and "3" become 1015, 1013
 * and 1016, and any other code shows a toast.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class BindResultCallback implements HttpCallback {

	private String resultCode;

	final PlatformLoginUnbindActivity activity;

	BindResultCallback(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void onResponse(String obj) {
		//用户登陆
		try {
			resultCode = JsonUtils.getStringFromJson(obj, "code");
		} catch (Exception e) {
			// A response whose code can't be read closes the dialog and reports a network problem.
			activity.loginDialog.dismiss();
			activity.showToastMsg("当前网络不好，请检查网络");
			return;
		}

		// On "1" the login dialog stays open; later steps of the 1014 path close it.
		if (resultCode.equals("1")) {
			Message msg = activity.countdownHandler.obtainMessage();
			msg.obj = obj;
			msg.what = 1014;
			// The raw JSON goes in msg.obj so the handler can pull out "data".
			activity.resultHandler.sendMessage(msg);
		} else {
			activity.loginDialog.dismiss();
			if (resultCode.equals("0")) {
				activity.resultHandler.sendEmptyMessage(1015);
			} else if (resultCode.equals("2")) {
				activity.resultHandler.sendEmptyMessage(1013);
			} else if (resultCode.equals("3")) {
				activity.resultHandler.sendEmptyMessage(1016);
			} else {
				activity.showToastMsg("绑定失败");
			}
			
		}
	}

}
