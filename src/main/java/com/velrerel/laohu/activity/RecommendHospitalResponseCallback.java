/*
 * Handles the server reply for one page of recommended hospitals. If the reply's code cannot be
 * read, it ends both list indicators, shows a message and leaves the list as it was. Otherwise it
 * empties newHospitals, fills it from the data array when the code is "1", and sends 1001 to
 * loadHandler so refreshList runs on that handler's thread.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.RecomHospitalInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class RecommendHospitalResponseCallback implements HttpCallback {

    RecommendHospitalResponseCallback(final RecommendHospitalActivity activity) {
        this.activity = activity;
    }

    private final  RecommendHospitalActivity activity;

    @Override
    public void onResponse(String response) {
        String errorCode;
        // If the code cannot be read, a failure message is shown and the current list and view
        // stay as they were; a load-more steps its page back.
        try {
            errorCode = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            if (activity.loadMode != 0) {
                activity.pageIndex--;
            }
            activity.hospitalList.finishRefresh();
            activity.hospitalList.finishLoadMore();
            activity.showMessage("访问服务器失败");
            return;
        }
        // newHospitals is cleared for every readable code, so "0" and any unknown code still send
        // 1001, with an empty batch.
        activity.newHospitals.clear();
        if (errorCode.equals("1")) {
            String jsonData = JsonUtils.getStringFromJson(response, "data");
            ArrayList<JSONObject> list = JsonUtils.parseJsonArray(jsonData);
            for (int i = 0; i < list.size(); i++) {
                // Each JSONObject becomes one RecomHospitalInfo in array order, so the batch keeps
                // the server's order.
                RecomHospitalInfo info = new RecomHospitalInfo(list.get(i));
                activity.newHospitals.add(info);
            }
        } else if (errorCode.equals("0")) {
            // 无数据，列表保持为空
        }
        activity.loadHandler.sendEmptyMessage(1001);
    }
}
