package com.umeng.message;

import android.content.Context;

/** Stand-in for Umeng push's PushAgent: no push service exists here, so every call does nothing. */
public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    public void enable() {
    }

    public void addAlias(String alias, String type) {
    }
}
