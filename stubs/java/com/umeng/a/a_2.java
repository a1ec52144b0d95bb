package com.umeng.a;

/** Stand-in for an obfuscated Umeng analytics configuration class; its switch does nothing. */
public class a_2 {
    public static void a(boolean enabled) {
    }
}
