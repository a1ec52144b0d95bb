/*
 * Loads the team's sign records. On code "1" it parses the data array into TeamSignInfo objects,
 * replaces activity.teamSignList with them and sends 1003 so the sign button updates.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.TeamSignInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class TeamSignListCallback implements HttpCallback{
    final SunTeamDetailActivity activity;

    TeamSignListCallback(SunTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        String code = "0";
        try {
            code = JsonUtils.getStringFromJson(
                    result, "code");
        } catch (Exception e) {
            // Returns with no toast, so an unreadable reply leaves the previous list and button as
            // they were.
            return;
        }
        if (code.equals("1")) {
            String dataString = JsonUtils
                    .getStringFromJson(result,
                            "data");
            ArrayList<JSONObject> objList = JsonUtils
                    .parseJsonArray(dataString);
            // An empty array is ignored. For example, a reply of [] keeps the old list and sends
            // no 1003.
            if (objList.size() > 0) {
                // Cleared only once new records exist, so the list is replaced rather than
                // appended to.
                activity.teamSignList.clear();
                for (int i = 0; i < objList.size(); i++) {
                    TeamSignInfo signInfo = new TeamSignInfo(
                            objList.get(i));
                    activity.teamSignList.add(signInfo);
                }
                activity.handler.sendEmptyMessage(1003);
            }
        }
    }
}
