/*
 * Shows the stored balance. Message 1000, which MyCountCallback sends after setMoney, copies
 * userInfo's money string into balanceView; other codes do nothing.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class MyCountHandler extends Handler {

    final LeftMenuMyCountActivity activity;

    MyCountHandler(
            final LeftMenuMyCountActivity leftMenuMyCountActivity) {
        activity = leftMenuMyCountActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                activity.balanceView.setText(activity.userInfo.getMoney());
                break;
            default:
                break;
        }
    }
}
