package com.easemob.chat;

import android.content.Context;

/** Stand-in for the Easemob chat SDK's EMChat: keeps the application context for the in-process chat store. */
public class EMChat {
    private static final EMChat instance = new EMChat();
    Context appContext;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setAppInited() {
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().isConnected();
    }
}
