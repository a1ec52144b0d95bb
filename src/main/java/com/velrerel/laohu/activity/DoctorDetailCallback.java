/*
 * Parses the doctor detail reply requested by DoctorDetailTask. The loading dialog is dismissed
 * first. An unparsable reply shows a connection-failure toast, and any code other than "1" shows a
 * request-failed toast. With "1", the "data" object becomes activity.doctorInfo and message 1012
 * is posted.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DoctorDetailCallback implements HttpCallback {

    final DoctorDetailTask task;

    DoctorDetailCallback(DoctorDetailTask task) {

        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        task.activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            task.activity.showToast("连接服务器失败");
            return;
        }

        if (code.equals("1")) {
            String data = JsonUtils.getStringFromJson(response, "data");

            try {
                task.activity.doctorInfo = new DoctorDetailInfo(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            task.activity.messageHandler.sendEmptyMessage(1012);

        } else {
            task.activity.showToast("请求数据失败");
        }
    }
}
