package com.velrerel.laohu.view;

import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Answer of one page of forum posts: code "1" puts the posts of data.Data in dataList and sends
 * 1001, any other code ends paging and sends 1002; the loading dialog and list indicators close
 * on every answer.
 */
class ForumPostListCallback implements HttpCallback {
	final ForumDetailList owner;

	ForumPostListCallback(ForumDetailList owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String response) {
		owner.loadingDialog.dismiss();
		String code;
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			owner.refreshList(owner.listView);
			owner.showError("连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			ArrayList posts = JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(
					JsonUtils.getStringFromJson(response, "data"), "Data"));
			owner.dataList = new ArrayList();
			for (int i = 0; i < posts.size(); i++) {
				owner.dataList.add(new ForumDetailInfo((JSONObject) posts.get(i)));
			}
			owner.listView.noMoreData = false;
			owner.handler.sendEmptyMessage(1001);
		} else {
			owner.listView.noMoreData = true;
			owner.handler.sendEmptyMessage(1002);
		}
		owner.refreshList(owner.listView);
	}
}
