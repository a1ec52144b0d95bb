/*
 * Handles the reply that creates a recharge order. On code 1, the id, type and order_sn from data
 * become the activity's payInfo, and message 4 tells RechargeHandler to start payment.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;

import com.velrerel.laohu.entity.PaySimInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RechargeInfoCallback implements HttpCallback {

	final LeftMenuMyRechargeActivity activity;
	private final Dialog dialog;

	RechargeInfoCallback(LeftMenuMyRechargeActivity leftmenumyrechargeactivity, Dialog dialog) {
		activity = leftmenumyrechargeactivity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		// The dialog is dismissed first, so it closes on every path, including a parse failure.
		dialog.dismiss();
		String code;
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showToast("连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			String data = JsonUtils.getStringFromJson(response, "data");
			activity.payInfo = new PaySimInfo(JsonUtils.getStringFromJson(data, "id"), JsonUtils.getStringFromJson(data, "type"), JsonUtils.getStringFromJson(data, "order_sn"));
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.showToast("获取数据失败");
		}
	}
}
