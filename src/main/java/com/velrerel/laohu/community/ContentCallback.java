/*
 * Handles a content page by marking content loaded for the shared dialog. On code "1" it fills
 * contentList from the data array, then posts message 5 so refreshList applies it by loadMode.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

final class ContentCallback implements HttpCallback {
	
	ContentCallback(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onResponse(String response) {
		fragment.contentLoaded = true;
		if (fragment.advertLoaded && fragment.contentLoaded) {
			fragment.loadingDialog.dismiss();
		}
		String code = "";
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			// A failed load-more undoes the page step from loadContents, so the next attempt asks
			// for the same page.
			if (fragment.loadMode != 0) {
				fragment.pageIndex--;
			}
			fragment.listView.onRefreshComplete();
			fragment.listView.onLoadComplete();
			fragment.showToast("访问服务器失败");
			return;
		}
		// Cleared before the code check, so any code but "1" posts an empty page.
		fragment.contentList.clear();
		if (code.equals("1")) {
			String data = JsonUtils.getStringFromJson(response, "data");
			ArrayList<JSONObject> result = JsonUtils.parseJsonArray(data);
			for (int i = 0; i < result.size(); i++) {
				NavigationContentInfo info = new NavigationContentInfo(result.get(i));
				fragment.contentList.add(info);
			}
		}
		else {
			code.equals("0");
		}
		fragment.handler.sendEmptyMessage(5);
	}
}
