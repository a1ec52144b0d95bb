/*
 * Listener that doGetWithKey hands to fetchKey. After a successful key fetch it re-runs the same
 * request, which now finds the stored key; on failure it passes "error" to the caller's callback
 * instead.
 */
package com.velrerel.laohu.application.request;

import android.content.Context;

import com.velrerel.laohu.http.HttpCallback;

/**
 * 在获取钥匙后重试某个动作
 * 
 */
class KeyRetryCallback implements ResultListener {

	private final Context context;
	private final String apiName;
	private final String paramValue;
	private final HttpCallback callback;

	/**
	 * 初始化赋值
	 */
	KeyRetryCallback(Context context, String apiName ,String paramValue,HttpCallback callback) {
		this.context = context;
		this.apiName = apiName;
		this.paramValue = paramValue;
		this.callback = callback;
	}

	@Override
	public void onResult(boolean isSuccess) {
		if (isSuccess) {
			RequestHelper.doGetWithKey(context, apiName, paramValue, callback);
		}else{
			callback.onResponse("error");
		}
	}
}
