/*
 * Calls refreshCounts on LeftMenuMyNEWSTypeActivity for message 1001, which MyNewsTypeCallback
 * sends after it stores the three counts. Any other message code is ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class MyNewsTypeHandler extends Handler {

    final LeftMenuMyNEWSTypeActivity activity;

    MyNewsTypeHandler(
            final LeftMenuMyNEWSTypeActivity leftMenuMyConmunityActivity) {
        activity = leftMenuMyConmunityActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.refreshCounts();
                break;
            default:
                break;
        }
    }
}
