/*
 * HttpCallback that reads the value field from inside the data field of a JSON response and stores
 * its MD5 digest in ObjectMemoryStore under "ydzl_suns_key". It then reports true to the wrapped
 * BooleanCallback. A RuntimeException while parsing reports false and returns before anything is
 * stored.
 */
package com.velrerel.laohu.api;

import android.content.Context;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.laohu.utils.ObjectMemoryStore;

class SunsKeyCallback implements HttpCallback {

    private final BooleanCallback callback;

    private final Context context;

    SunsKeyCallback(final BooleanCallback callback, final Context context) {

        this.callback = callback;
        this.context = context;
    }

    private String sunsKey;

    @Override
    public void onResponse(String content) {

        try {
            // Two nested lookups: the response's data field is read as a string, then value is
            // read from that string.
            sunsKey = JsonUtils.getStringFromJson(JsonUtils.getStringFromJson(content, "data"), "value");
        } catch (RuntimeException e) {
            if (null != this.callback) {
                this.callback.onResult(false);
                return;
            }
        }

        ObjectMemoryStore.put(context, "ydzl_suns_key", (Object) Md5Utils.md5(sunsKey));

        // Called only after the store write, so a true result means the digest has already been
        // put into ObjectMemoryStore.
        this.callback.onResult(true);
    }

}
