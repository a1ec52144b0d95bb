/*
 * Relays the chat send outcome to TeamAskMessageSendTask. It publishes "ok" on success, or the
 * error code and text joined by a comma on failure, and it ignores progress.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;

class TeamAskSendCallback implements EMCallBack {
	final TeamAskMessageSendTask task;

	TeamAskSendCallback(TeamAskMessageSendTask task) {
		this.task = task;
	}

	@Override
	// 失败，成功与否，都回调
	public void onError(int code, String error) {
		task.publishResult(code + "," + error); // 执行publish命令
	}

	@Override
	public void onProgress(int arg0, String arg1) {

	}

	@Override
	public void onSuccess() {
		task.publishResult("ok"); // 执行publish命令
	}
}
