/*
 * Turns the server's area list into AreaInfo entries in pendingItems, then signals the activity's
 * handler. Message 1004 follows a successful load and 1005 follows an error code.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.AreaInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.PinyinUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class CityListCallback implements HttpCallback {

	final PerfectInfoLocalCityActivity activity;

	CityListCallback(PerfectInfoLocalCityActivity hostActivity) {
		activity = hostActivity;
	}

	public void onResponse(String obj) {
		String code;
		String strJson;

		// The dialog is dismissed before parsing, so every path, including the early return,
		// closes it.
		activity.progressDialog.dismiss();

		try {
			code = JsonUtils.getStringFromJson(obj, "code");
		} catch (Exception e) {
			activity.showMessage("访问服务器失败");
			return;
		}

		if (code.equals("1")) {
			strJson = JsonUtils.getStringFromJson(obj, "data");
			ArrayList<JSONObject> hospitalList = null;

			// Old entries are cleared first, so repeated responses don't pile up duplicates.
			activity.pendingItems.clear();
			hospitalList = JsonUtils.parseJsonArray(strJson);

			for (int i = 0; i < hospitalList.size(); i++) {
				AreaInfo areaInfo = new AreaInfo();
				areaInfo.setId(JsonUtils.getStringValue(hospitalList.get(i), "id"));
				String name = JsonUtils.getStringValue(hospitalList.get(i), "name");
				areaInfo.setName(name);
				// Pinyin initials of the name are stored for letter-based indexing and sorting.
				areaInfo.setPinyin(PinyinUtils.getPinyinInitials(name));

				activity.pendingItems.add(areaInfo);
			}
			
			// The handler runs on the UI thread, where the activity builds its list from
			// pendingItems.
			activity.handler.sendEmptyMessage(1004);

		} else {
			// A non-"1" code still sends 1005, so the list view is shown either way.
			activity.showMessage("加载医院数据失败");
			activity.handler.sendEmptyMessage(1005);
		}
	}
	
}
