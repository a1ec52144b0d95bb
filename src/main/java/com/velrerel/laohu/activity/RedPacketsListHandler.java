/*
 * Runs refreshList on the handler's thread when message 1000 arrives, which
 * RedPacketsListResponseCallback sends after it fills newRedPackets; other messages are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class RedPacketsListHandler extends Handler {

    RedPacketsListHandler(final RedPacketsListActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsListActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000:
            activity.refreshList();
            break;
        default:
            break;
        }
    }
}
