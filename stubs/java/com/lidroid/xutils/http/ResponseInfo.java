package com.lidroid.xutils.http;

/** Stand-in for xUtils' ResponseInfo: the downloaded result. */
public class ResponseInfo {
    public final Object result;

    public ResponseInfo(Object result) {
        this.result = result;
    }
}
