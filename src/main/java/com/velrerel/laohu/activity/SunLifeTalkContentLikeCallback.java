/*
 * Handles the like-toggle response: it closes the given dialog, then on code "1" flips isZanned
 * and posts 1000 so the handler redraws the like state; otherwise it only shows a toast.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class SunLifeTalkContentLikeCallback implements HttpCallback {
    final SunLifeTalkContentActivity activity;
    private final Dialog dialog;
    
    SunLifeTalkContentLikeCallback(SunLifeTalkContentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onResponse(String result) {
        dialog.dismiss();
        
        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            activity.showToast("访问服务器失败");
            return;
        }
        
        if (code.equals("1")) {
            // The flag changes only after the server confirms, so an error leaves it as it was.
            activity.isZanned = !activity.isZanned;
            activity.handler.sendEmptyMessage(1000);
        } else {
            activity.showToast("操作失败");
        }
    }
}
