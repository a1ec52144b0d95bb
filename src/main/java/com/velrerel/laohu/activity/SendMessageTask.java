/*
 * Sends one chat message in the background and reports the outcome on the UI thread.
 * doInBackground hands the message to EMChatManager with a SendMessageCallback and returns null.
 * The callback calls reportProgress, whose values reach onProgressUpdate, where anything other
 * than "ok" shows a send-failure toast with the error text.
 */
package com.velrerel.laohu.activity;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

class SendMessageTask extends AsyncTask<String, String, String> {

    final FreeConsultationActivity activity;

    EMMessage message;

    public SendMessageTask(FreeConsultationActivity activity, EMMessage message) {

        this.activity = activity;
        this.message = message;
    }

    protected String sendEmMessage(String... params) {

        EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this));
        return null;
    }

    protected void showSendResult(String... values) {
        if (!values[0].equals("ok")) {
            activity.showToast("发送失败：" + values[0]);
        }
    }

    // 供回调类发布进度（publishProgress 为 protected）
    void reportProgress(String... values) {
        publishProgress(values);
    }

    @Override
    protected String doInBackground(String... params) {
        return sendEmMessage(params);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        showSendResult(values);
    }
}
