/*
 * Reads the raw statement_content resource into one string and sends it as a message's obj to the
 * activity's handler. Because the handler sets the text on its own thread, this runnable can run
 * on another thread.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.StreamUtils;

class RegistStatementLoadRunnable implements Runnable {

    RegistStatementLoadRunnable(final RegistStatementtermsActivity activity) {
        this.activity = activity;
    }

    private final RegistStatementtermsActivity activity;

    public void run() {
        String content = StreamUtils.inputStreamToString(activity.getResources()
                .openRawResource(R.raw.statement_content));
        // obtainMessage ties the message to activity.handler, so sendMessage delivers it to
        // RegistStatementHandler.
        Message message = activity.handler.obtainMessage();
        message.obj = content;
        activity.handler.sendMessage(message);
    }
}
