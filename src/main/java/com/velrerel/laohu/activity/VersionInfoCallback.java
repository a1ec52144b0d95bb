/*
 * Handles the version-check reply for the settings screen. It closes the checking dialog and
 * copies the fields of data into a new VersionInfo on the activity. It then posts 1001 so
 * SetHandler shows the update dialog built from that information.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.VersionInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 
 * 弹出来的更新内容的回调类的UI处理
 *
 */
class VersionInfoCallback implements HttpCallback {

    final LeftMenuMySetActivity activity;

    VersionInfoCallback(LeftMenuMySetActivity leftmenumysetactivity) {
    	activity = leftmenumysetactivity;
    }

    public void onResponse(String response) {
        activity.updateDialog.dismiss(); //关闭检查更新时的dialog
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
        	activity.showMessage("连接服务器失败");
            return;
        }
        // Only code 1 reads data. Any other code shows a failure message, and no message is
        // posted.
        if (code.equals("1")) {
            String data = JsonUtils.getStringFromJson(response, "data");
            try {
                JSONObject dataj = new JSONObject(data);
                // versionInfo is replaced before its fields are set. If a key is missing,
                // getString throws, the remaining fields stay unset, and 1001 is still posted.
                activity.versionInfo = new VersionInfo();
                activity.versionInfo.setId(dataj.getString("id"));
                activity.versionInfo.setName(dataj.getString("name"));
                activity.versionInfo.setVersion(dataj.getString("version"));
                activity.versionInfo.setDownloadurl(dataj.getString("downloadurl"));
                activity.versionInfo.setContent(dataj.getString("content"));
                activity.versionInfo.setAddtime(dataj.getString("addtime"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(1001);
        } else {
        	activity.showMessage("获取数据失败");
        }
    }
}
