/*
 * Handles the group-member reply requested by TeamAskSendTask. Each element of the data array
 * becomes a GroupMemberInfo, stored in the activity's params map under its telphone value, and
 * message 1008 then goes to the timer handler. A bad code or an unreadable reply shows a toast
 * instead.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.GroupMemberInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class TeamAskLoadCallback implements HttpCallback {

	final TeamAskSendTask task;

	TeamAskLoadCallback(TeamAskSendTask tast) {
		this.task = tast;
	}
	
	@Override
	public void onResponse(String response) {
		task.activity.loadingDialog.dismiss();
		String code;
	
			try {
				code = JsonUtils.getStringFromJson(response, "code");
			} catch (Exception e) {
				task.activity.showToast("连接服务器失败");
				return;
			}

			if (code.equals("1")) {
				String data = JsonUtils.getStringFromJson(response, "data");

				ArrayList<JSONObject> items = JsonUtils
						.parseJsonArray(data);
				for (int i = 0; i < items.size(); i++) {
					JSONObject json1 = items.get(i);
					GroupMemberInfo item = new GroupMemberInfo(
							json1);
					String phone=JsonUtils.getStringValue(json1, "telphone");
					// Members are keyed by phone, so two entries with the same telphone leave only
					// the later one in the map.
					task.activity.params.put(phone, item);
				}
				task.activity.timerHandler.sendEmptyMessage(1008);
			} else {
				task.activity.showToast("加载数据失败");
			}
		}

}
