/*
 * Chat send callback that reports the outcome to its task: ok on success, or the error code and
 * message joined by a comma.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;

class EvaluateSendCallback implements EMCallBack {
	final EvaluateSendTask task;

	EvaluateSendCallback(EvaluateSendTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess() {
		task.reportProgress("ok");
	}

	@Override
	public void onProgress(int progress, String status) {
	}
	@Override
	public void onError(int code, String message) {
		task.reportProgress(String.valueOf(code) + "," + message);
	}
}
