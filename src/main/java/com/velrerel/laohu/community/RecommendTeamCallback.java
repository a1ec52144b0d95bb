/*
 * Reads the recommended-teams reply. It closes the dialog it was given, then builds a new list of
 * RecommendTeamInfo. The list goes to HomeFragment's handler as the obj of message 5, not through
 * a shared field. A reply that can't be read shows a toast. A code other than "1" sends nothing.
 */
package com.velrerel.laohu.community;

import android.app.Dialog;
import android.os.Message;

import com.velrerel.laohu.entity.RecommendTeamInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class RecommendTeamCallback implements HttpCallback {

    final HomeFragment fragment;
    private final Dialog dialog;

    RecommendTeamCallback(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String string) {
        dialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(string, "code");
        } catch (Exception e1) {
            fragment. showToastOnUi("访问服务器失败");
            return;
        }
        if (code.equals("1")) {
            String data = JsonUtils.getStringFromJson(string, "data");
            ArrayList<JSONObject> recomArray = JsonUtils.parseJsonArray(data);
            ArrayList<RecommendTeamInfo> teams = new ArrayList<>();
            // A missing or empty array still sends message 5, with an empty list.
            if (recomArray != null && recomArray.size() > 0) {
                for (int i = 0; i < recomArray.size(); i++) {
                    RecommendTeamInfo team = new RecommendTeamInfo(
                            recomArray.get(i));
                    teams.add(team);
                }
            }
            // obtainMessage takes a message from the handler's pool instead of making a new one.
            Message msg = fragment.handler.obtainMessage();
            msg.what = 5;
            msg.obj = teams;
            fragment.handler.sendMessage(msg);
        }
    }
}
