/*
 * Reads the recommendation reply for HomeFragment. It closes fragment.initDialog first, then adds
 * each item to fragment.newsList and sends message 7. A reply that can't be read shows a toast. A
 * code other than "1" does nothing more.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.RecomInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class RecomInfoCallback implements HttpCallback {

    final HomeFragment fragment;

    RecomInfoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String string) {
        fragment.initDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(string, "code");
        } catch (Exception e1) {
            fragment.showToastOnUi("访问服务器失败");
            return;
        }
        if (code.equals("1")) {
            String data = JsonUtils.getStringFromJson(string, "data");
            ArrayList<JSONObject> recomArray = JsonUtils.parseJsonArray(data);
            // A missing or empty array adds nothing, but message 7 is still sent.
            if (recomArray != null && recomArray.size() > 0) {
                for (int i = 0; i < recomArray.size(); i++) {
                    RecomInfo info = new RecomInfo(recomArray.get(i));
                    // Items are added to the existing newsList. Nothing here clears it first.
                    fragment.newsList.add(info);
                }
            }
            fragment.handler.sendEmptyMessage(7);
        }
    }
}
