/*
 * Parses the detail reply for an apply record. The first element of the data array becomes a
 * team-sign or door-reply object depending on the activity's state, and its money, is_first and
 * month fields update the activity before 1001 asks the handler to redraw. An unreadable code
 * shows a connection toast and does nothing else.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.ApplyRecordDetailInfo;
import com.velrerel.laohu.entity.DoorReplyDetailInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.StringUtils;

class ApplyRecordDetailCallback implements HttpCallback {

	final ApplyRecordDetailActivity activity;

	ApplyRecordDetailCallback(ApplyRecordDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		
		activity.loadingDialog.dismiss();
		String code;

			try {
				code = JsonUtils.getStringFromJson(response, "code");
			} catch (Exception e) {
				activity.showToast("连接服务器失败");
				return;
			}

			if (code.equals("1")) {
				String data = JsonUtils.getStringFromJson(response, "data");
			
				// state is set by the detail handler on 1002 or 1003, so which object is filled
				// depends on which of those arrived before this reply.
				if (activity.state == 1002) {
					activity.teamSignInfo = new ApplyRecordDetailInfo(
							JsonUtils.parseJsonArray(data).get(0));
				} else {
					activity.doorReplyInfo = new DoorReplyDetailInfo(
							JsonUtils.parseJsonArray(data).get(0));
				}
				
				//获取获取价格
				String price=JsonUtils.getStringValue(JsonUtils.parseJsonArray(data).get(0), "money");
				activity.stateFlag=JsonUtils.getStringValue(JsonUtils.parseJsonArray(data).get(0), "is_first");
				try {
					//获取服务期限
					String service_foundation = JsonUtils.getStringValue(JsonUtils.parseJsonArray(data).get(0), "month");
					// If month is missing or not a number, months keeps its earlier value because
					// both exceptions are swallowed.
					activity.months = Integer.valueOf(service_foundation);
				} catch (NumberFormatException e) {

				} catch (Exception e) {

				}
				// An empty money field leaves the user's stored amount unchanged.
				if (!StringUtils.isEmpty(price)) {
					activity.userInfo.setMoney(price);
				}
				activity.handler.sendEmptyMessage(1001);
			} else {
				activity.showToast("获取数据失败");
			}
		}

}
