/*
 * Handles the server's reply to a delete. It closes the dialog and reads the code field. On "1" it
 * sends 1003 so the activity reloads, then shows a success toast.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

/**
 * 通知服务端删除消息后的回调
 * 
 */
class DeleteMessageCallback implements HttpCallback {
	final SystemMessageActivity activity;

	private final Dialog dialog;

	DeleteMessageCallback(SystemMessageActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String result) {
		// The dialog is dismissed before parsing, so it closes on every reply, even an unreadable
		// one.
		dialog.dismiss();
		String code = "0";
		try {
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			activity.showToast("连接服务器失败");
			return;
		}

		// Any code other than "1" counts as a failure.
		if (code.equals("1")) { // 操作成功
			activity.handler.sendEmptyMessage(1003);
			activity.showToast("删除成功");
		} else {
			activity.showToast("操作失败，请稍后再试");
		}
	}
}
