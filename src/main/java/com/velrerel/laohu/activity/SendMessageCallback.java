/*
 * Relays a chat send result to its SendMessageTask as progress: "ok" on success, or the code and
 * text joined by a comma on error, e.g. 5 and "x" give "5,x".
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;

class SendMessageCallback implements EMCallBack {

    final SendMessageTask task;

    SendMessageCallback(SendMessageTask task) {

        this.task = task;
    }

    @Override
    public void onSuccess() {
        task.reportProgress("ok");
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onError(int arg0, String arg1) {
        task.reportProgress(arg0 + "," + arg1);
    }

}
