package com.sina.weibo.sdk.a;

import android.os.Bundle;

/** Stand-in for the Weibo SDK's sign-in listener (obfuscated name): a(Bundle) completes, a(c_2) fails, a() is cancelled. */
public interface c_2 {
    void a(Bundle values);

    void a(com.sina.weibo.sdk.c.c_2 e);

    void a();
}
