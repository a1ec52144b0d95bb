/*
 * Shows the statement on the handler's thread: every message is handled the same way, whatever its
 * what, and the object it carries is set on contentText through toString.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class RegistStatementHandler extends Handler {

    RegistStatementHandler(final RegistStatementtermsActivity activity) {
        this.activity = activity;
    }

    private final RegistStatementtermsActivity activity;

    @Override
    public void handleMessage(Message msg) {
        activity.contentText.setText(msg.obj.toString());
    }
}
