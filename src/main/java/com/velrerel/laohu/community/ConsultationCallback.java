/*
 * Handles the server reply to a free-consultation request made from HomeFragment. It closes the
 * waiting dialog it was given, then reads "code" from the reply. Any code other than "0" opens
 * FreeConsultationActivity with that code and the doctor id, and "0" only shows a toast. If the
 * reply can't be read, it shows a connection-failure toast and stops.
 */
package com.velrerel.laohu.community;

import android.app.Dialog;
import android.text.TextUtils;

import com.velrerel.laohu.activity.FreeConsultationActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.HashMap;

class ConsultationCallback implements HttpCallback {

    final HomeFragment fragment;
    private final Dialog dialog;

    ConsultationCallback(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String string) {
        // The dialog is closed before any parsing, so it goes away even when the reply can't be
        // read.
        dialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(string, "code");
        } catch (Exception e) {
            fragment.showToastOnUi("连接服务器失败");
            return;
        }
        if (!code.equals("0")) {
            String dataStr = JsonUtils.getStringFromJson(string, "data");
            String doctorUserId = JsonUtils.getStringFromJson(dataStr, "telphone");
            HashMap<String, String> param = new HashMap<>();
            param.put("status", code);
            // The phone number from "data" gets a "d" prefix, so "123" is sent as "d123". An empty
            // number is sent as "".
            param.put("otherId", TextUtils.isEmpty(doctorUserId) ? "" : String.format("d%s", doctorUserId));
            ActivityHelper.gotoNextActivity(fragment.context, FreeConsultationActivity.class, param);
        } else {
            fragment.showToastOnUi("请求失败");
        }
    }
}
