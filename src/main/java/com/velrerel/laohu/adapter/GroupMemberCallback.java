/*
 * Handles the group member reply that ChatAdapter requests for an unknown sender. A code of 1
 * replaces the adapter's whole member map with entries from the data array, keyed by each member's
 * telphone value. It then posts GroupMemberAvatarUpdater to the UI thread for the waiting image.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;

import com.velrerel.laohu.entity.GroupMemberInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class GroupMemberCallback implements HttpCallback {
	
	final ChatAdapter adapter;
	
	private final ImageView image;
	private final String telephone;

	GroupMemberCallback(ChatAdapter adapter, String telephone, ImageView image) {
		this.adapter = adapter;
		this.telephone = telephone;
		this.image = image;
	}

	@Override
	public void onResponse(String value) {
		String code;
		
		// If the code cannot be read, the user sees a connection failure toast and the map is left
		// as it was. Any code other than 1 also changes nothing.
		try {
			code = JsonUtils.getStringFromJson(value, "code");
		} catch (Exception exception) {
			this.adapter.showToast("连接服务器失败");
			return;
		}
		
		if (code.equals("1")) {
			this.adapter.groupMembers.clear();
			String data = JsonUtils.getStringFromJson(value, "data");
			ArrayList array = JsonUtils.parseJsonArray(data);
			for (int i1 = 0; i1 < array.size(); ++i1) {
				
				JSONObject obj = (JSONObject)array.get(i1);
				GroupMemberInfo member = new GroupMemberInfo(obj);
				String user = JsonUtils.getStringValue(obj, "telphone");
				this.adapter.groupMembers.put(user, member);
				
			}
			this.adapter.activity.runOnUiThread(new GroupMemberAvatarUpdater(this, this.telephone, this.image));			
		}
	}
}
