/*
 * Handles the response to a doctor request submission. The dialog is always dismissed first. On
 * code 1 the user is told the request went through and the activity closes. Other codes show that
 * code, and an unreadable response shows a connection failure.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class DoctorListSubmitCallback implements HttpCallback {
	final DoctorListActivity activity;

	DoctorListSubmitCallback(DoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.dialog.dismiss();
		String errorCode;
		try {
			errorCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showToast("连接服务器失败");
			return;
		}
		if (errorCode.equals("1")) {
			activity.showToast("您的请求已经提交，请耐心等待我们的联系");
			activity.finish();
		} else {
			activity.showToast("您的网络出了一点小问题呢!errorCode=[" + errorCode + "]");
		}
	}
}
