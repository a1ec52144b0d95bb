package com.lzy.okgo.model;

/** Stand-in for okgo's response: the body of an answered request. */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
