/*
 * Sends one chat message in the background and shows a failure message with the error text if
 * sending fails. The send callback reports through reportProgress, and publishProgress moves that
 * report onto the UI thread for display.
 */
package com.velrerel.laohu.activity;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

class EvaluateSendTask extends
		AsyncTask<String, String, String> {
	final EvaluateActivity activity;
	EMMessage message;

	public EvaluateSendTask(EvaluateActivity activity, EMMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	protected String doInBackground(String... params) {
		EMChatManager.getInstance().sendMessage(message, new EvaluateSendCallback(this));
		return null;
	}

	@Override
	protected void onProgressUpdate(String... values) {
		showSendResult(values);
	}

	protected void showSendResult(String... values) {
		// Only the exact string ok counts as success. An error such as code 5 with message x
		// arrives as 5,x and is shown after the failure prefix.
		if (!values[0].equals("ok")) {
			activity.showMessage("发送失败：" + values[0]);
		}
	}

	// 供发送回调发布结果
	void reportProgress(String... values) {
		publishProgress(values);
	}
}
