package com.b.a.c.a;

import com.b.a.b.b_2;
import com.b.a.c.h;

/**
 * Stand-in for xUtils' download callback (RequestCallBack, obfuscated name): b() = onStart,
 * a(total, current, isUploading) = onLoading, a(h) = onSuccess, a(b_2, message) = onFailure.
 * The download itself is the app's http.HttpClient.
 */
public abstract class d_2 {
    public void b() {
    }

    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(h response);

    public abstract void a(b_2 error, String message);
}
