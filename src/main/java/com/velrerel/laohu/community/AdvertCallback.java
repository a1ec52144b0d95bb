/*
 * Handles the advert reply for the current entry. It counts toward closing the shared loading
 * dialog. On code "1" it replaces bannerList and posts message 3, so the handler runs setupBanner.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.community.AdvertContentInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

final class AdvertCallback implements HttpCallback {
	
	AdvertCallback(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onResponse(String response) {
		fragment.advertLoaded = true;
		// Each reply callback sets its own flag first. So whichever of this and ContentCallback
		// arrives second dismisses the dialog.
		if (fragment.advertLoaded && fragment.contentLoaded) {
			fragment.loadingDialog.dismiss();
		}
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
			fragment.bannerList.clear();
			for (int i = 0; i < result.size(); i++) {
				AdvertContentInfo info = new AdvertContentInfo(result.get(i));
				fragment.bannerList.add(info);
			}
			fragment.handler.sendEmptyMessage(3);
		}
		else {
			return;
		}
	}
}
