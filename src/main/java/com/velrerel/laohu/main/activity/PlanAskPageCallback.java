/*
 * Parses the server reply for a page of plan questions. On code 1 the data.Data array becomes
 * PlanQuestion objects that replace the activity's newQuestions buffer, and message 1 hands them
 * to the handler. Any other outcome only stops the list's loading indicators, with a toast unless
 * the code is 0.
 */
package com.velrerel.laohu.main.activity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.main.model.PlanQuestion;
import com.velrerel.laohu.utils.JsonUtils;

class PlanAskPageCallback implements HttpCallback {
    final PlanAskActivity activity;

    PlanAskPageCallback(PlanAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        String code;

        // If the code can't be read, the reply is treated as a network failure; the indicators are
        // still stopped so the list doesn't stay in its loading state.
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            // 刷新失败
            activity.finishListLoading(activity.listView);
            activity.showToast("当前网络不好，请检查网络！");
            return;
        }

        // 刷新成功
        if (code.equals("1")) {
            String data = JsonUtils.getStringFromJson(response, "data");
            String Data = JsonUtils.getStringFromJson(data, "Data");
            ArrayList questions = JsonUtils.parseJsonArray(Data);

            // newQuestions holds only the latest page; clearing it first keeps repeated replies
            // from appending duplicates.
            activity.newQuestions.clear();
            for (int i = 0; i < questions.size(); i++) {
                PlanQuestion item = new PlanQuestion((JSONObject) questions.get(i));
                activity.newQuestions.add(item);
            }
            // The model is filled here, but the list itself is updated later by the handler.
            activity.handler.sendEmptyMessage(1);
            return;
        }

        // Code 0 ends loading quietly, with no error toast.
        if (code.equals("0")) {
            activity.finishListLoading(activity.listView);
        } else {
            activity.finishListLoading(activity.listView);
            activity.showToast("获取数据失败");
        }
    }
}
