package com.sina.weibo.sdk.c;

/** Stand-in for the Weibo SDK's exception (obfuscated name). */
public class c_2 extends RuntimeException {
}
