package com.umeng.a;

import android.content.Context;

/** Stand-in for Umeng analytics' MobclickAgent under its obfuscated name (the clear names come from the analytics package's stand-in); does nothing. */
public class b_2 extends com.umeng.analytics.MobclickAgent {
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

    /** onKillProcess. */
    public static void c(Context context) {
    }

    /** A global statistics switch (activity duration tracking). */
    public static void a(boolean enabled) {
    }
}
