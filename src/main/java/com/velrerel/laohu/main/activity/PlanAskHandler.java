/*
 * Routes handler messages to the ask activity. What 1 is sent after a page of questions is parsed
 * and calls onLoadComplete. What 2 is sent after a question submit succeeds and calls
 * addPendingQuestion. Other codes are ignored.
 */
package com.velrerel.laohu.main.activity;

import android.os.Handler;
import android.os.Message;

class PlanAskHandler extends Handler {
    final PlanAskActivity activity;

    PlanAskHandler(PlanAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        /*列表更新*/
        case 1:
            activity.onLoadComplete();
            break;

        case 2:
            activity.addPendingQuestion();
            break;

        default:
            break;
        }
    }
}
