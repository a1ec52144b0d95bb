/*
 * Dispatches the talk-detail screen's UI updates by message code: 1000 and 1001 redraw like and
 * favorite, 1002 opens reply input, 1003 shows a posted reply, 1004 and 1005 end a reply-list
 * load, and 1009 to 1011 update the image hint, submit view and scroll position.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class SunLifeTalkContentHandler extends Handler {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentHandler(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // 赞
        case 1000:
            activity.toggleZan();
            break;
        // 收藏
        case 1001:
            activity.toggleCollect();
            break;
        // 评论
        case 1002:
            activity.openInputPopup();
            break;
        // 发表评论
        case 1003:
            activity.submitReply();
            activity.toggleSubmitView(true);
            break;
        // 加载云说评论列表
        case 1004:
            // 接收评论列表数据
            activity.replyListView.onRefreshComplete();
            activity.refreshAdapter();
            break;
        case 1005:
            // 加载云说评论列表失败
            activity.replyListView.onRefreshComplete();
            
            // On a failed load, a refresh (loadMode 0) empties the list, while a load-more steps
            // pageIndex back by one so the failed page does not count as loaded.
            if (activity.loadMode == 0) {
                activity.replyAdapter.items.clear();
                activity.replyAdapter.notifyDataSetChanged();
            } else {
                activity.pageIndex--;
            }
            break;
        case 1009:
            // 选择图片更新相关布局
            activity.uploadHintText.setText("您还可以上传" + (9 - activity.selectedImagePaths.size()) + "张图片");
            break;
        case 1010:
            activity.toggleSubmitView(false);
            break;
        case 1011:
            // 使listView滑动到指定位置
            try {
                activity.replyListView.setSelection(Integer.parseInt(msg.obj.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
}
