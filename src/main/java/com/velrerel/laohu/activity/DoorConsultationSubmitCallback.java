/*
 * HTTP callback for the consultation submission. It dismisses the submit dialog, then sends 1002
 * on code 1 so the handler shows the success dialog, or shows a failure message.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class DoorConsultationSubmitCallback implements HttpCallback {
	final DoorConsultationActivity1 activity;

	DoorConsultationSubmitCallback(DoorConsultationActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.submitDialog.dismiss();
		String errorCode;
		try {
			errorCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showMessage("连接服务器失败");
			return;
		}
		if (errorCode.equals("1")) {
			activity.handler.sendEmptyMessage(1002);
		} else {
			activity.showMessage("提交失败");
		}
	}
}
