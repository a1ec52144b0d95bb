/*
 * Runnable that posts params and headers to a URL through HttpUtils.post, passing the callback
 * along. It makes one post per run. If that throws IOException, callback.onResponse(null) is
 * called, so a null response means the request failed.
 */
package com.velrerel.laohu.api;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

import java.io.IOException;
import java.util.Map;

class AsyncPostMapPairRetryTask implements Runnable {

    private final HttpCallback callback;
    private final String url;
    private final Map params;
    private final Map headers;

    AsyncPostMapPairRetryTask(final String url, final Map params, final Map headers, final HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpUtils.post(this.url, this.params, this.headers, callback);
        } catch (IOException e) {
            callback.onResponse(null);
        }
    }
}
