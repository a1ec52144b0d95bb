/*
 * Handles the balance response for LeftMenuMyCountActivity after dismissing the loading dialog. On
 * code "1" it reads data.money. A non-empty value is saved into userInfo, and message 1000 is sent
 * so that MyCountHandler shows it in balanceView.
 */
package com.velrerel.laohu.activity;

import android.text.TextUtils;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class MyCountCallback implements HttpCallback {

    final LeftMenuMyCountActivity activity;

    MyCountCallback(
            final LeftMenuMyCountActivity leftMenuMyCountActivity) {
        activity = leftMenuMyCountActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showMessage("连接服务器失败");
            return;
        }

        if (code.equals("1")) {
            String dataStr = JsonUtils.getStringFromJson(response, "data");

            String money = JsonUtils.getStringFromJson(dataStr, "money");
            // An empty or missing money value keeps the old balance and sends no message, and the
            // user is not told.
            if (!TextUtils.isEmpty(money)) {
                activity.userInfo.setMoney(money);
                activity.handler.sendEmptyMessage(1000);
            }
        } else {
            activity.showMessage("获取数据失败");
        }
    }
}
