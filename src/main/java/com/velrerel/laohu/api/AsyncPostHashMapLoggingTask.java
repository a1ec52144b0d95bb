/*
 * Runnable that posts a HashMap of params plus a header map to a URL through HttpUtils.post,
 * handing the callback along. If the post throws IOException, it prints the exception message to
 * standard output and then calls callback.onResponse(null), so the failure is logged and the
 * callback still gets a null result.
 */
package com.velrerel.laohu.api;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class AsyncPostHashMapLoggingTask implements Runnable {

    private final HttpCallback callback;
    private final String url;
    private final HashMap params;
    private final Map headers;

    AsyncPostHashMapLoggingTask(final String url, final HashMap params, final Map headers, final HttpCallback callback) {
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
            System.out.println(e.getMessage());
            callback.onResponse(null);
        }
    }
}
