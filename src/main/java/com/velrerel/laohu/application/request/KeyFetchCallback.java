/*
 * Parses a key-fetch reply by reading "value" from the "data" object. It stores the MD5 of that
 * value under "ydzl_suns_key", then reports success to the listener.
 */
package com.velrerel.laohu.application.request;

import android.content.Context;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.laohu.utils.ObjectMemoryStore;

class KeyFetchCallback implements HttpCallback{
	/** key */
	private String key;
	private final ResultListener listener;
	private final Context context;

	KeyFetchCallback( ResultListener listener,Context context) {
		this.listener = listener;
		this.context=context;
	}

	@Override
	public void onResponse(String resultByGet) {
		
		try {
			// "data" holds nested JSON text whose "value" field is the raw key.
			String	data = JsonUtils.getStringFromJson(resultByGet, "data");
			// 正常获取到数据
			key = JsonUtils.getStringFromJson(data, "value");
		} catch (RuntimeException e) {
			// 请求或解析中出现异常
			if (this.listener != null) {
				// When a listener is set, a RuntimeException during parsing reports false and
				// stops here, so nothing is stored.
				listener.onResult(false);
				return;
			}
		}
		
		// 保存钥匙
		ObjectMemoryStore.put(context, "ydzl_suns_key", (Object) Md5Utils.md5(key));
		
		// 告诉数据获取者钥匙刷新成功
		listener.onResult(true);

	}
}
