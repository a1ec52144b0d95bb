package com.tencent.b.b.f;

/** Stand-in for the WeChat SDK's sign-in request (obfuscated name): c is the scope, d the state. */
public class f {
    public String c;
    public String d;
}
