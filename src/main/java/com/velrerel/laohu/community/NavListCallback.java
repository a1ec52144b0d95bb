/*
 * Builds fragment.navList from the server list, giving each entry the advert list. It then posts
 * message 4 so loadSelectedNavs runs.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.community.NavigationInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

final class NavListCallback implements HttpCallback {
	
	NavListCallback(CommunityFragment fragment) {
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
			String data = JsonUtils.getStringFromJson(response, "data");
			ArrayList<JSONObject> result = JsonUtils.parseJsonArray(data);
			fragment.navList.clear();
			for (int i = 0; i < result.size(); i++) {
				NavigationInfo info = new NavigationInfo(result.get(i), fragment.advertList);
				fragment.navList.add(info);
			}
			fragment.handler.sendEmptyMessage(4);
		}
		else {
			// Message 4 is posted on any readable code, so the bar is still built, using whatever
			// navList already held.
			fragment.handler.sendEmptyMessage(4);
		}
	}
}
