/*
 * Handles the reply to posting a question. The loading dialog is closed first, so it goes away on
 * every path. Code 1 sends message 2 so the handler adds the pending question; an unreadable code
 * or any other code shows an error toast.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class PlanAskSubmitCallback implements HttpCallback {
    final PlanAskActivity activity;

    PlanAskSubmitCallback(PlanAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        String code;

        // dismiss dialog
        activity.loadingDialog.dismiss();

        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showToast("当前网络不好，请检查网络！");
            return;
        }

        if (code.equals("1")) {
            activity.handler.sendEmptyMessage(2);
            return;
        }

        activity.showToast("请求网络失败");
    }
}
