package com.umeng.a;

import android.content.Context;

/** Stand-in for Umeng analytics' MobclickAgent as the app names it in this package (clear and obfuscated names); does nothing. */
public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** onPageStart. */
    public static void a(String page) {
    }

    /** onPageEnd. */
    public static void b(String page) {
    }

    /** onPause. */
    public static void a(Context context) {
    }

    /** onResume. */
    public static void b(Context context) {
    }
}
