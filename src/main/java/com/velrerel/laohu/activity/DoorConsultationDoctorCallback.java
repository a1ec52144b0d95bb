/*
 * HTTP callback for the doctors offered for home consultation. It dismisses the loading dialog and
 * parses the top-level data array into DoctorDetailInfo objects in dataList, then sends 1001 so
 * the handler refreshes the list. An unreadable response or any code other than 1 shows a message
 * instead.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class DoorConsultationDoctorCallback implements HttpCallback {
	final DoorConsultationActivity1 activity;

	DoorConsultationDoctorCallback(DoorConsultationActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		String errorCode;
		try {
			errorCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showMessage("连接服务器失败");
			return;
		}
		if (errorCode.equals("1")) {// 成功
			// A new list replaces dataList rather than adding to it, so each successful response
			// shows only its own doctors.
			activity.dataList = new ArrayList<DoctorDetailInfo>();
			String string = JsonUtils.getStringFromJson(response, "data");
			ArrayList<JSONObject> list = JsonUtils
					.parseJsonArray(string);

			for (int i = 0; i < list.size(); i++) {
				DoctorDetailInfo info = new DoctorDetailInfo(list.get(i));
				activity.dataList.add(info);
			}

			// dataList is complete before this message is sent, so refreshList sees every parsed
			// entry.
			activity.handler.sendEmptyMessage(1001);
		} else {
			activity.showMessage("获取数据失败");
		}
	}
}
