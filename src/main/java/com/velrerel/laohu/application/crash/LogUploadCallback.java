/*
 * Handles the crash-log upload reply, logging four cases differently: a null reply, a reply with
 * no "code", code "1" and any other code. Every branch ends by calling the owner's restartApp, so
 * the process exits whatever the server answers.
 */
package com.velrerel.laohu.application.crash;

import android.text.TextUtils;
import android.util.Log;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class LogUploadCallback implements HttpCallback{
	
	final CrashHandler owner;
	
	LogUploadCallback (CrashHandler owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(String dateByPost) {
		String resultCode;
		if (dateByPost == null) {
			Log.e("CrashHandler", "-1,上传错误日志返回值错误...");
			owner.restartApp();
		} else {
			resultCode = JsonUtils.getStringFromJson(dateByPost, "code");
			if (TextUtils.isEmpty(resultCode)) {
				Log.e("CrashHandler", "-2,上传错误日志返回值解析错误...");
				owner.restartApp();
			} else if (resultCode.equals("1")) {
				Log.e("CrashHandler", "1,上传错误日志成功...");
				Log.e("CrashHandler", "resultCode = " + resultCode);
				owner.restartApp();
			} else {
				Log.e("CrashHandler", "-3,上传错误日志出错...");
				Log.e("CrashHandler", "resultCode = " + resultCode);
				owner.restartApp();
			}
		}
	}

}
