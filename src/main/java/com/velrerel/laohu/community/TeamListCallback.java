/*
 * Handles the team-list reply. It dismisses the loading dialog, and on code "1" parses the "data"
 * array into SunTeamInfo items and posts 1003. Any other code marks no more data and posts 1004.
 * If "code" can't be read, a load-more posts 1004 to step its page back and a toast is shown.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class TeamListCallback implements HttpCallback {
	final DoctorTeamFragment owner;

	TeamListCallback(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onResponse(String result) {
		owner.loadingDialog.dismiss();
		String code;
		try {
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			if (owner.teamLoadMode != 0) {
				owner.handler.sendEmptyMessage(1004);
			}
			owner.finishRefresh(owner.teamList);
			owner.showToast("连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			owner.teamItems = new ArrayList();
			// Unlike the doctor reply, the team array sits directly under the top-level "data".
			String listStr = JsonUtils.getStringFromJson(result, "data");
			ArrayList items = JsonUtils.parseJsonArray(listStr);
			for (int i = 0; i < items.size(); i++) {
				JSONObject obj = (JSONObject) items.get(i);
				SunTeamInfo item = new SunTeamInfo(obj);
				owner.teamItems.add(item);
			}
			owner.teamList.noMoreData = false;
			owner.handler.sendEmptyMessage(1003);
		} else {
			owner.teamList.noMoreData = true;
			owner.handler.sendEmptyMessage(1004);
		}
		// Every path that reaches here stops the list indicators, whether the code was "1" or not.
		owner.finishRefresh(owner.teamList);
	}
}
