package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Stand-in for okgo's text callback; the request that calls it (on the main thread) is the app's main.net.PlanRequest. */
public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
