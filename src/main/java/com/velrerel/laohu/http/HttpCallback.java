package com.velrerel.laohu.http;

/**
 * 网络请求的回调：body 为服务器返回的原文，网络出错时为 null，取钥匙失败时为 "error"。
 */
public interface HttpCallback {

	void onResponse(String body);
}
