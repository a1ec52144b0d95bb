package com.tencent.b.b.h;

import android.content.Context;

import com.tencent.b.b.f.f;

/** Stand-in for the WeChat SDK's API factory (obfuscated name): WeChat is not installed here, so the handle says so and sends nothing. */
public class e {
    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2() {
            @Override
            public boolean a(String id) {
                return false;
            }

            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean a(f request) {
                return false;
            }
        };
    }
}
