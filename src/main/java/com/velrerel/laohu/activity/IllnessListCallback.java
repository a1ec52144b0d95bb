/*
 * Parses the history response for IllnessRecordActivity after closing the loading dialog. On code
 * "1" the callback rebuilds recordList from data.piclist, with one IllnessRecordInfo per JSON
 * object. It then sends message 1010 so that IllnessRecordHandler copies the list into the history
 * adapter.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.IllnessRecordInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class IllnessListCallback implements HttpCallback {

    final IllnessRecordActivity activity;

    IllnessListCallback(IllnessRecordActivity illnessRecordActivity) {
        activity = illnessRecordActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");

        } catch (Exception e) {
            activity.showToast("访问服务器失败");
            return;
        }
        if (code.equals("1")) {
            final String dataStr = JsonUtils.getStringFromJson(response, "data");
            String pictureList = JsonUtils.getStringFromJson(dataStr, "piclist");
            // recordList gets a new list before message 1010 is sent, because the handler copies
            // whatever this field holds when it runs.
            activity.recordList = new ArrayList<IllnessRecordInfo>();
            ArrayList<JSONObject> jsonList = JsonUtils.parseJsonArray(pictureList);
            for (int i = 0; i < jsonList.size(); i++) {
                IllnessRecordInfo info = new IllnessRecordInfo(jsonList.get(i));
                activity.recordList.add(info);
            }
            activity.handler.sendEmptyMessage(1010);
        } else if (code.equals("2")) {
        } else {
            // Codes other than "1" and "2" clear the pending imageList and show the code in a
            // toast, for example 请求失败!ErrorCode=[5] for code "5".
            activity.imageList.clear();
            activity.showToast("请求失败!ErrorCode=[" + code + "]");
        }
    }
}
