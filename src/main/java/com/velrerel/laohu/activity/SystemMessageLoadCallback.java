/*
 * Parses the message-list reply and drives the activity through its handler. If the code can't be
 * read, it ends the list state and shows a toast; outside mode 0 it also sends 1002. On code "1"
 * it builds a fresh selectedMessages list from data.Data and sends 1001. Any other code sets
 * listView.loadFailed and sends 1002. The loading dialog is dismissed before any parsing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.SystemMessageInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class SystemMessageLoadCallback implements HttpCallback {
        final SystemMessageActivity activity;

        SystemMessageLoadCallback(SystemMessageActivity activity) {
            this.activity = activity;
        }

        public void onResponse(String responseString) {

            // 隐藏等待对话框
            activity.loadingDialog.dismiss();
            String code = "";
            try {
                code = JsonUtils.getStringFromJson(
                        responseString, "code");
            } catch (Exception e) {
                // When the response cannot be parsed, the list's refresh or load-more state is
                // still ended before returning. A load-more steps its page back through 1002.
                if (activity.loadMode != 0) {
                    // In mode 0 no 1002 is sent here, so on this path the existing list is kept
                    // rather than cleared.
                    activity.handler.sendEmptyMessage(1002);
                }
                activity.finishListRefresh(activity.listView);
                activity.showToast("连接服务器失败");
                return;
            }

            if (code.equals("1")) {
                // A new list is built for each reply, so selectedMessages holds only this reply's
                // messages.
                activity.selectedMessages = new ArrayList<SystemMessageInfo>();
                String jsondata = JsonUtils.getStringFromJson(responseString, "data");
                // The records sit two levels deep: the data field holds a JSON string, and its
                // Data field holds the array.
                String dataString = JsonUtils.getStringFromJson(
                        jsondata, "Data");
                ArrayList<JSONObject> dataObjList = JsonUtils.parseJsonArray(dataString);
                for (int i = 0; i < dataObjList.size(); i++) {
                    JSONObject obj = dataObjList.get(i);
                    SystemMessageInfo messageInfo = new SystemMessageInfo(
                            JsonUtils.getStringValue(obj, "id"),
                            JsonUtils.getStringValue(obj, "title"),
                            JsonUtils.getStringValue(obj, "title_desc"),
                            JsonUtils.getStringValue(obj, "title_info"),
                            JsonUtils.getStringValue(obj, "img"),
                            JsonUtils.getStringValue(obj, "u_id"),
                            JsonUtils.getStringValue(obj, "addtime"),
                            JsonUtils.getStringValue(obj, "state"),
                            JsonUtils.getStringValue(obj, "type"),
                            JsonUtils.getStringValue(obj, "user_id"));
                    activity.selectedMessages.add(messageInfo);
                }

                // On success, the failure flag that an earlier failed load may have set is
                // cleared.
                activity.listView.loadFailed = false;
                activity.handler.sendEmptyMessage(1001);
            } else {
                // Any code other than "1" raises the flag, and 1002 either clears the list or
                // lowers the page.
                activity.listView.loadFailed = true;
                activity.handler.sendEmptyMessage(1002);
            }

            // Ends the refresh or load-more state for both codes. The parse-error path calls it
            // itself before returning.
            activity.finishListRefresh(activity.listView);
        }
    }
