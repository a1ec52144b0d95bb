/*
 * Handles the reply-posting response: on code "1" it raises the post's reply count, stores the
 * returned sender name and posts 1003 so the handler shows the new reply; on any other code it
 * drops the chosen images.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class SunLifeTalkContentCommentCallback implements HttpCallback {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentCommentCallback(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String result) {
        activity.sendDialog.dismiss();
        
        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            activity.showToast("访问服务器失败");
            return;
        }
        
        if (code.equals("1")) {
            activity.showToast("评论成功");
            
            // The count is stored as a string, so it is parsed, incremented and written back; "4"
            // becomes "5".
            int replyCount = Integer.parseInt(activity.detailInfo.getReply_count());
            activity.detailInfo.setReply_count((replyCount + 1) + "");
            
            activity.senderName = JsonUtils.getStringFromJson(result, "data");
            
            activity.handler.sendEmptyMessage(1003);
        } else {
            activity.selectedImagePaths.clear();
            activity.showToast("评论失败");
        }
    }
}
