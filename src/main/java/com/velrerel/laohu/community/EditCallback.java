/*
 * Shows the outcome of saving the navigation choice as a toast: success on code "1", failure
 * otherwise, and a connection message when the code cannot be read.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

final class EditCallback implements HttpCallback {
	
	EditCallback(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onResponse(String response) {
		String code = "";
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			fragment.showToast("连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			fragment.showToast("编辑成功");
		}
		else {
			fragment.showToast("编辑失败");
		}
	}
}
