/*
 * Runnable that sends a crash report with a title and content through HttpUtils.postCrash when
 * run, usually off the caller's thread. The callback is handed to postCrash with the request, and
 * if postCrash throws IOException the callback receives null instead, so callers must treat a null
 * response as failure.
 */
package com.velrerel.laohu.api;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

import java.io.IOException;

class AsyncCrashReportTask implements Runnable {

    private final String url;
    private final String title;
    private final String content;

    private final HttpCallback callback;

    AsyncCrashReportTask(final String url, final String title, final String content, final HttpCallback callback) {
        this.url = url;
        this.title = title;
        this.content = content;

        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpUtils.postCrash(this.url, this.title, this.content, callback);
        } catch (IOException e) {
            callback.onResponse(null);
        }
    }
}
