/*
 * Handles the server reply for the apply-record list: on code 1 it rebuilds the activity's records
 * from the nested data array and posts 1001 to the activity handler, otherwise it flags the list
 * as empty and posts 1002. The loading dialog is dismissed before anything else, and stopRefresh
 * runs whether or not the code is 1.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.ApplyRecordInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class ApplyRecordCallback implements HttpCallback {
	final ApplyRecordActivity activity;

	ApplyRecordCallback(ApplyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		String code;

			try {
				code = JsonUtils.getStringFromJson(response, "code");
			} catch (Exception e) {
				// Refresh is stopped on this path too, since it returns before the stopRefresh at
				// the end. A load-more steps its page back through 1002.
				if (activity.refreshType != 0) {
					activity.handler.sendEmptyMessage(1002);
				}
				activity.stopRefresh(activity.listView);
				activity.showToast("连接服务器失败");
				return;
			}

			// records is replaced with a new list rather than added to, so the 1001 handling sees
			// only this reply's items.
			if (code.equals("1")) {
				activity.listView.noData = false;
				activity.records = new ArrayList<ApplyRecordInfo>();
				String data = JsonUtils.getStringFromJson(response, "data");
				// The array sits two levels deep and is read from response.data.data.
				data = JsonUtils.getStringFromJson(data, "data");
				ArrayList<JSONObject> items = JsonUtils.parseJsonArray(data);
				for (int i = 0; i < items.size(); i++) {
					JSONObject json = items.get(i);
					ApplyRecordInfo info = new ApplyRecordInfo(json);
					activity.records.add(info);
				}
				activity.handler.sendEmptyMessage(1001);
			} else {
			    // Any code other than "1" posts the same 1002 that the unreadable-reply path
			    // sends.
			    activity.listView.noData = true;
			    activity.handler.sendEmptyMessage(1002);
			}
			activity.stopRefresh(activity.listView);
		}

}
