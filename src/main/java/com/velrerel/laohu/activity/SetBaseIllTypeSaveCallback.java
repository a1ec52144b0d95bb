/*
 * Handles the save response: after dismissing the loading dialog it shows a result message, and on
 * code "1" (saved) or "2" (already complete) posts 1001 so the handler moves to the next screen.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class SetBaseIllTypeSaveCallback implements HttpCallback {
    final SetBaseIllTypeActivity activity;

    SetBaseIllTypeSaveCallback(SetBaseIllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            activity.showMessage("访问服务器失败");
            return;
        }

        if (code.equals("1")) {
            activity.showMessage("保存信息成功");
            activity.handler.sendEmptyMessage(1001);
        } else if (code.equals("2")) {
            activity.showMessage("信息已完善");
            activity.handler.sendEmptyMessage(1001);
        } else {
            // Any other code keeps the user on this screen.
            activity.showMessage("保存信息失败");
        }
    }
}
