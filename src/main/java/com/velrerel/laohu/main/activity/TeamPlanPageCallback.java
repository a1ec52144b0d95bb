/*
 * Parses a page of team plans. On code 1 it clears loadFailed, turns data.Data into PlanInfo
 * objects, keeps only those with status "0" in newPlans and posts message 1 for the handler. Any
 * other code sets loadFailed and stops the list indicators, with a toast unless the code is 0. An
 * unreadable code stops them with a network toast and leaves loadFailed unchanged.
 */
package com.velrerel.laohu.main.activity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.utils.JsonUtils;

class TeamPlanPageCallback implements HttpCallback {
    final TeamPlanActivity activity;

    TeamPlanPageCallback(TeamPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        String code;

        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.finishListLoading(activity.listView);
            activity.showToast("当前网络不好，请检查网络！");
            return;
        }

        if (code.equals("1")) {
            activity.listView.loadFailed = false;
            String data = JsonUtils.getStringFromJson(response, "data");
            String Data = JsonUtils.getStringFromJson(data, "Data");
            ArrayList plans = JsonUtils.parseJsonArray(Data);

            // newPlans holds only this page and is cleared before it is filled.
            activity.newPlans.clear();
            for (int i = 0; i < plans.size(); i++) {
                PlanInfo planInfo = new PlanInfo(
                        (JSONObject) plans.get(i));
                // Plans with any other status are dropped, so a page can hold fewer items than the
                // server sent; for example, statuses 0, 1, 0 keep two plans.
                if (planInfo.getStatus().equals("0")) {
                    activity.newPlans.add(planInfo);
                }
            }
            activity.handler.sendEmptyMessage(1);
            return;
        }

        activity.listView.loadFailed = true;
        if (code.equals("0")) {
            activity.finishListLoading(activity.listView);
        } else {
            activity.finishListLoading(activity.listView);
            activity.showToast("获取数据失败");
        }
    }
}
