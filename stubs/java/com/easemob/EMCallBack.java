package com.easemob;

/** Stand-in for the Easemob chat SDK's result callback (see com.easemob.chat.EMChatManager). */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
