/*
 * Reports the result of an invitation request in InviteFriendsActivity after dismissing the
 * loading dialog. An unreadable response shows a server failure, code "1" shows a success toast,
 * and any other code shows a failure toast.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class InviteCallback implements HttpCallback {

    final InviteFriendsActivity activity;

    InviteCallback(InviteFriendsActivity inviteFriendsActivity) {
        activity = inviteFriendsActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");

        } catch (Exception e) {
            activity.showToastMsg("访问服务器失败");
            return;
        }
        if (code.equals("1")) {
            activity.showToastMsg("邀请发送成功");
        } else {
            activity.showToastMsg("邀请发送失败");
        }
    }
}
