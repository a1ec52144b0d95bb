package com.velrerel.qqlogin;

import android.os.Message;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Posts results to QqLoginHelper.handler: 1012 with a QqLoginResult, 1013 with the UiError. A
 * cancel or an empty response sends nothing.
 */
class QqLoginListener implements IUiListener {

    private QqLoginResult result;
    /**
     * Obtained once when the listener is constructed, so QqLoginHelper.handler must already be
     * set. The same Message object is filled and sent by whichever callback fires.
     */
    private Message message = QqLoginHelper.handler.obtainMessage();

    public QqLoginListener() {
    }

    @Override
    public void onComplete(Object response) {
        // The response is taken in its string form. Only a non-empty string is parsed into a
        // QqLoginResult and sent.
        if (!TextUtils.isEmpty(response.toString())) {
            result = new QqLoginResult(response.toString());
            message.obj = result;
            message.what = 1012;
            QqLoginHelper.handler.sendMessage(message);
        }
    }

    @Override
    public void onError(UiError obj) {
        message.what = 1013;
        message.obj = obj;
        QqLoginHelper.handler.sendMessage(message);
    }

    @Override
    public void onCancel() {
    }
}
