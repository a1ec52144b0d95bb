package com.tencent.b.b.h;

import com.tencent.b.b.f.f;

/** Stand-in for the WeChat SDK's API handle under its obfuscated name: a(String) registers the app, a() tells whether WeChat is installed, a(f) sends a request. */
public interface a_2 {
    boolean a(String appId);

    boolean a();

    boolean a(f request);
}
