/*
 * Runs fillDetail on LeftMenuMyApplyDetailActivity when message 1001 arrives, which
 * ForumDetailCallback sends after it stores the parsed detail. Other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class MyApplyDetailHandler extends Handler {

    final LeftMenuMyApplyDetailActivity activity;

    MyApplyDetailHandler(
            final LeftMenuMyApplyDetailActivity leftMenuMyApplyDetailActivity) {
        activity = leftMenuMyApplyDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.fillDetail();
                break;
            default:
                break;
        }
    }
}
