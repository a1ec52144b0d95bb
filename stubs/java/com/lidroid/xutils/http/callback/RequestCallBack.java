package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Stand-in for xUtils' download callback. The download itself is the app's http.HttpClient. */
public abstract class RequestCallBack {
    public void onStart() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo response);

    public abstract void onFailure(HttpException error, String message);
}
