package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng analytics' MobclickAgent: page and session statistics are not collected here. */
public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }
}
