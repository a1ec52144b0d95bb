/*
 * Runs keyed GET requests: doGetWithKey reads the stored key, and when none exists it first
 * fetches one through KeyFetchCallback and KeyRetryCallback, which then repeat the request. The
 * caller's callback receives null with no network, "error" when the key fetch fails, or otherwise
 * the server reply.
 */
package com.velrerel.laohu.application.request;

import android.content.Context;
import android.util.Log;

import com.velrerel.laohu.R;
import com.velrerel.laohu.helper.URLHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;
import com.velrerel.laohu.http.NetworkUtils;
import com.velrerel.laohu.utils.ObjectMemoryStore;

public class RequestHelper {

	/**
	 * 获取已保存的钥匙，不存在时返回null
	 * 
	 * @param appContext
	 *            上下文环境
	 */
	public static String getKey(Context appContext) {

		String key = (String) ObjectMemoryStore.get(appContext, "ydzl_suns_key", "");

		// The store's default is this same empty string, so an absent key and an empty stored key
		// both give null.
		if (key.equals(""))
			return null;
		else
			return key;
	}
	public static void fetchKey(Context appContext, ResultListener listener) {
		if (appContext == null) {
			throw new RuntimeException("context or handler cannot be null");
		}
		
		// 获取url
		String url = URLHelper.getURLForString(appContext, R.string.api_key);
		// Runs asynchronously; the listener hears the outcome only after the reply is parsed.
		HttpUtils.doGetAsyn(url, new KeyFetchCallback(listener, appContext));
		
	}
	
	/**
	 * 网络数据请求，若钥匙不存在则先获取钥匙
	 * 
	 * @param appContext
	 *            上下文环境
	 */
	public static void doGetWithKey(final Context appContext, final String apiName,final String paramValue,final HttpCallback callback) {
		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			callback.onResponse(null);
			return;
		}

		String key = getKey(appContext);
		if (key == null) {
			fetchKey(appContext, new KeyRetryCallback( appContext, apiName, paramValue, callback));
		} else {
			String url2 = String.format("", apiName, "key", key,paramValue);
			Log.i("BaseRequestData", "---"+url2.replace("",""));
			HttpUtils.doGetAsyn(url2, callback );
		}
	}

}
