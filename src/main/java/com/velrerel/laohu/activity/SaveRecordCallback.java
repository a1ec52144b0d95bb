/*
 * Handles the save-record response for IllnessRecordActivity after the loading dialog closes. On
 * code "1" it shows a success toast and sends message 1011, so IllnessRecordHandler adds the
 * record. An unreadable response shows a server failure.
 */
package com.velrerel.laohu.activity;

import android.view.View;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class SaveRecordCallback implements HttpCallback {

    final IllnessRecordActivity activity;

    SaveRecordCallback(IllnessRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");

        } catch (Exception e) {
            activity.showToast("访问服务器失败");
            return;
        }
        if (code.equals("1")) {
            activity.showToast("保存成功");
            activity.handler.sendEmptyMessage(1011);
        } else if(code.equals("0")) {
        } else {
            // Failure codes clear the pending images, with their views in the grid.
            activity.imageGrid.removeViews(0, activity.imageList.size());
            // Views are removed before imageList is cleared, because the count comes from its
            // size; with three images, grid children 0 to 2 are removed.
            activity.imageList.clear();
            activity.addImageButton.setVisibility(View.VISIBLE);
            // Message 1008 then resets the hint to nine remaining uploads, since imageList is now
            // empty.
            activity.handler.sendEmptyMessage(1008);
            activity.showToast("保存失败!ErrorCode=[" + code + "]");
        }
    }
}
