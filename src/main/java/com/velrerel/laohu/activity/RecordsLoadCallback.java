/*
 * Turns the server's reply to a record-list request into ChargeRecordInfo objects for the
 * activity. A "code" of "1" fills activity.newRecords from the array under data.Data and posts
 * message 1001 so the handler merges the records in. Any other code marks the list view as errored
 * and posts 1002. Both the unreadable-reply path and the parsed path end with refreshListView.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.ChargeRecordInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class RecordsLoadCallback implements HttpCallback {

    final ChargeRecordActivity activity;
    
    RecordsLoadCallback(final ChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        // The loading dialog closes before anything is parsed, so it goes away whether or not the
        // reply is readable.
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            // On an unreadable response the list view is still told the load ended. After a load
            // more, message 1002 steps pageIndex back.
            if (activity.mode != 0) {
                activity.handler.sendEmptyMessage(1002);
            }
            activity.refreshListView(activity.listView);
            activity.showToast("连接服务器失败");
            return;
        }

        if (code.equals("1")) {
            // A fresh list is built on every successful reply, so newRecords holds only this page:
            // a page of 10 records gives exactly 10 entries, whatever was loaded before.
            activity.newRecords = new ArrayList<ChargeRecordInfo>();
            String data = JsonUtils.getStringFromJson(result, "data");
            // The records sit two levels deep: the top-level "data" field holds an object whose
            // "Data" field is the JSON array.
            String body = JsonUtils.getStringFromJson(data, "Data");
            
            ArrayList records = JsonUtils.parseJsonArray(body);
            JSONObject record = null;
            for (int i = 0; i < records.size(); i++) {
                record = (JSONObject) records.get(i);
                // Each field is read by name as a string, in the order the ChargeRecordInfo
                // constructor takes them.
                ChargeRecordInfo info = new ChargeRecordInfo(JsonUtils.getStringValue(record, "log_id"), JsonUtils.getStringValue(
                        record,
                        "user_id"),
                        JsonUtils.getStringValue(record, "user_money"), JsonUtils.getStringValue(record, "change_time"),
                        JsonUtils.getStringValue(record, "change_desc"), JsonUtils.getStringValue(record, "change_type"),
                        JsonUtils.getStringValue(record, "state"),
                        JsonUtils.getStringValue(record, "status"), JsonUtils.getStringValue(record, "money"),
                        JsonUtils.getStringValue(record, "pay_name"));
                activity.newRecords.add(info);
            }
            // isError is cleared on success and set on a failed code, so it reflects only the
            // latest reply.
            activity.listView.isError = false;
            activity.handler.sendEmptyMessage(1001);

        } else {
            activity.listView.isError = true;
            activity.handler.sendEmptyMessage(1002);
        }
        activity.refreshListView(activity.listView);
    }

}
