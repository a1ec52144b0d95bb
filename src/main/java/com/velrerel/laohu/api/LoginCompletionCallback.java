/*
 * BooleanCallback that continues a login once an earlier step reports its outcome. On true it
 * forwards the stored context, URL and payload to ApiRequests.postLogin with the same
 * HttpCallback. On false it sends no request and passes the literal string "error" to that
 * callback.
 */
package com.velrerel.laohu.api;

import android.content.Context;

import com.velrerel.laohu.http.HttpCallback;

class LoginCompletionCallback implements BooleanCallback {

    private final String url;
    private final String payload;
    private final HttpCallback callback;

    private final Context context;

    LoginCompletionCallback(final Context context, final String url, final String payload, final HttpCallback callback) {
        this.context = context;

        this.url = url;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean ready) {
        if (ready) {
            ApiRequests.postLogin(this.context, this.url, this.payload, this.callback);
        } else {
            this.callback.onResponse("error");
        }
    }
}
