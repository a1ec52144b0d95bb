/*
 * Handles the illness-type list response: it dismisses the loading dialog, replaces illTypes with
 * the parsed array when the code is "1", then posts 1000 so the handler updates the screen.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.IllTypeInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取疾病类型回调
 */
class SetBaseIllTypeLoadCallback implements HttpCallback {
    final SetBaseIllTypeActivity activity;

    SetBaseIllTypeLoadCallback(SetBaseIllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        // Dismissing first closes the dialog on every outcome, including a reply that cannot be
        // parsed.
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            activity.showMessage("访问服务器失败");
            return;
        }

        if (code.equals("1")) {
            // Clearing before adding replaces the old list instead of appending to it; a null or
            // empty parsed array leaves it empty, but 1000 is still posted.
            activity.illTypes.clear();
            ArrayList<JSONObject> commons = JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(result, "data"));
            if (commons != null && commons.size() > 0) {
                for (int i = 0; i < commons.size(); i++) {
                    IllTypeInfo illType = new IllTypeInfo(commons.get(i));
                    activity.illTypes.add(illType);
                }
            }

            activity.handler.sendEmptyMessage(1000);
        } else {
            activity.showMessage("获取数据失败");
        }
    }
}
