/*
 * Handles the reply to the post-list request. It closes the loading dialog and reads the code
 * field. On "1" it builds fragment.dataList from the Data array under data and posts 1001;
 * otherwise it sets noMoreData and posts 1002. Both the catch path and the normal path end with
 * notifyListLoaded, so the list indicator stops.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class PostResponseCallback implements HttpCallback {

	final MyPostFragment fragment;

	PostResponseCallback(MyPostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		this.fragment.loadingDialog.dismiss();
		String code = "";
		try {
			// If the code can't be read, the reply counts as a connection failure. The indicator
			// is stopped and a load-more steps its page back through 1002.
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			if (this.fragment.refreshMode != 0) {
				this.fragment.handler.sendEmptyMessage(1002);
			}
			this.fragment
					.notifyListLoaded(this.fragment.listView);
			ToastUtils.showToast(this.fragment.context, "连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			// A fresh list for each reply, so refreshAdapter appends only this page's posts.
			fragment.dataList = new ArrayList();
			String data = JsonUtils.getStringFromJson(JsonUtils
					.getStringFromJson(response, "data"), "Data");
			ArrayList jsonArray = JsonUtils.parseJsonArray(data);
			int i = 0;
			while (i < jsonArray.size()) {
				fragment.dataList.add(new ForumDetailInfo(
						(JSONObject) jsonArray.get(i)));
				i++;
			}
			this.fragment.listView.noMoreData = false;
			this.fragment.handler.sendEmptyMessage(1001);
		} else {
			// Any code other than "1" is read as no more pages, and 1002 then either empties a
			// refresh or rolls back a load-more.
			this.fragment.listView.noMoreData = true;
			this.fragment.handler.sendEmptyMessage(1002);
		}
		this.fragment.notifyListLoaded(this.fragment.listView);
	}

}
