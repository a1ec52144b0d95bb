/*
 * Handles the reply to the payment-state update. Code 1 closes the apply-record detail screen and
 * finishes this one, other codes show an update-failure toast, and an unreadable reply shows a
 * connection toast. The loading dialog opened by TeamSignHandler is dismissed first.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.application.base.ActivityManager2;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class TeamSignUpdateCallback implements HttpCallback {

	final TeamSignActivity activity;

	TeamSignUpdateCallback(TeamSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		
		activity.loadingDialog.dismiss();
		String code;

			try {
				code = JsonUtils.getStringFromJson(response, "code");
			} catch (Exception e) {
				activity.showToast("连接服务器失败");
				return;
			}

			if (code.equals("1")) {
				ActivityManager2.getInstance().finishActivity(ApplyRecordDetailActivity.class);
				activity.finish();
			} else {
				activity.showToast("更新数据失败");
			}
		}

}
