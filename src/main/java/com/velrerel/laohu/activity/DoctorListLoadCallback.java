/*
 * HTTP callback for one page of doctors. It dismisses the dialog and reads the code field. On code
 * 1 it turns the nested data array into DoctorSimInfo objects in newDoctors and sends 1001; on any
 * other code it sends 1002. Every path, including an unreadable response, ends with
 * refreshListView.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.DoctorSimInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class DoctorListLoadCallback implements HttpCallback {
	final DoctorListActivity activity;

	DoctorListLoadCallback(DoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.dialog.dismiss();
		String errorCode;
		try {
			errorCode = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showToast("连接服务器失败");
			// An unreadable response in refresh mode sends no 1002, so the rows already shown are
			// kept. Other modes send 1002 so the handler steps pageIndex back.
			if (activity.mode != 0) {
				activity.handler.sendEmptyMessage(1002);
			}
			activity.refreshListView(activity.listView);
			return;
		}
		if (errorCode.equals("1")) {
			activity.listView.noMoreData = false;
			activity.newDoctors = new ArrayList<DoctorSimInfo>();
			// The array is nested one level down, e.g. {code:1,data:{data:[...]}}: the outer data
			// object holds the list under its own data key.
			String subString = JsonUtils.getStringFromJson(response, 
					"data");
			ArrayList<JSONObject> list = JsonUtils.parseJsonArray(JsonUtils
					.getStringFromJson(subString, "data"));
			for (int i = 0; i < list.size(); i++) {
				DoctorSimInfo doctor = new DoctorSimInfo(list.get(i));
				activity.newDoctors.add(doctor);
			}
			// newDoctors is filled before the message is sent, so updateAdapter sees the whole
			// page.
			activity.handler.sendEmptyMessage(1001);
		} else {
			// Any code other than 1 also sets noMoreData on the list view.
			activity.listView.noMoreData = true;
			activity.handler.sendEmptyMessage(1002);
		}
		activity.refreshListView(activity.listView);
	}
}
