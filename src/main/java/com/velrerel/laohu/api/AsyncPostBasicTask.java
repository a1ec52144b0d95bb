/*
 * Runnable that posts a parameter map to a URL through HttpUtils.post with null headers, passing
 * the callback along with the request. If the post throws IOException, run reports
 * callback.onResponse(null), so a null response marks a failed call.
 */
package com.velrerel.laohu.api;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

import java.io.IOException;
import java.util.Map;

class AsyncPostBasicTask implements Runnable {

    private final HttpCallback callback;
    private final String url;
    private final Map params;

    AsyncPostBasicTask(final String url, final Map params, final HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpUtils.post(this.url, this.params, null, callback);
        } catch (IOException e) {
            callback.onResponse(null);
        }
    }
}
