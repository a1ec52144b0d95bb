/*
 * Handles the server reply to a doctor-list request. It dismisses the loading dialog and reads
 * "code". On "1" it builds DoctorSimInfo items into the fragment's doctorItems and posts 1001 so
 * DoctorTeamHandler merges them into the adapter. Any other code marks the list as having no more
 * data and posts 1002.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.DoctorSimInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class DoctorListCallback implements HttpCallback {
	final DoctorTeamFragment owner;

	DoctorListCallback(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onResponse(String result) {
		owner.loadingDialog.dismiss();
		String code;
		try {
			// If "code" can't be read, the doctor list is left unchanged and a toast is shown; a
			// load-more steps its page back through 1002.
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			owner.showToast("连接服务器失败");
			if (owner.doctorLoadMode != 0) {
				owner.handler.sendEmptyMessage(1002);
			}
			owner.finishRefresh(owner.doctorList);
			return;
		}
		if (code.equals("1")) {
			owner.doctorList.noMoreData = false;
			owner.doctorItems = new ArrayList();
			String info = JsonUtils.getStringFromJson(result, "data");
			// The array sits two levels down: the reply's "data" object holds another "data" field
			// with the list.
			String listStr = JsonUtils.getStringFromJson(info, "data");
			ArrayList items = JsonUtils.parseJsonArray(listStr);

			for (int i = 0; i < items.size(); i++) {
				JSONObject obj = (JSONObject) items.get(i);
				DoctorSimInfo item = new DoctorSimInfo(obj);
				owner.doctorItems.add(item);
			}

			owner.handler.sendEmptyMessage(1001);
		} else {
			owner.doctorList.noMoreData = true;
			owner.handler.sendEmptyMessage(1002);
		}
		// Both the success and the error code end here, so the refresh or load-more indicator
		// stops either way.
		owner.finishRefresh(owner.doctorList);
	}
}
