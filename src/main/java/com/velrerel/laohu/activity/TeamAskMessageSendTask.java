/*
 * Sends one chat message through the chat manager from a background thread. The send callback
 * reports back through publishResult, which becomes onProgressUpdate on the UI thread so that a
 * failure toast can be shown.
 */
package com.velrerel.laohu.activity;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

class TeamAskMessageSendTask extends AsyncTask<String, String, String> {
	EMMessage message;
	final TeamAskActivity activity;

	public TeamAskMessageSendTask(TeamAskActivity activity2, EMMessage message2) {
		activity = activity2;
		message = message2;
	}

	@Override
	protected String doInBackground(String... text) {
		String m = null;

		EMChatManager.getInstance().sendMessage(message,
				new TeamAskSendCallback(this));
		return m;

	}

	@Override
	protected void onProgressUpdate(String... results) {
		showSendResult(results);
	}

	// 供发送回调发布发送结果
	void publishResult(String... results) {
		publishProgress(results);
	}

	/**
	 * A toast appears only when the result is not "ok". "ok" is the exact string the success
	 * callback publishes, and errors arrive as "code,error".
	 */
	protected void showSendResult(String... ret) {
		if (!ret[0].equals("ok")) {
			activity.showToast("发送失败：" + ret[0]);
		}
	}

}
