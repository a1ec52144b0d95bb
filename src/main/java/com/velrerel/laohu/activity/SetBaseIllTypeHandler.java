/*
 * Runs the steps the network callbacks request: the load callback sends 1000 once illTypes is
 * filled, which calls loadCommonInfos, and the save callback sends 1001 after a save, which calls
 * navigateNext.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 基本疾病类型Handler
 */
class SetBaseIllTypeHandler extends Handler {
    final SetBaseIllTypeActivity activity;

    SetBaseIllTypeHandler(SetBaseIllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // 加载基本疾病类型信息
            case 1000:
                activity.loadCommonInfos();
                break;
            case 1001:
                activity.navigateNext();
                break;
            default:
                break;
        }
    }
}
