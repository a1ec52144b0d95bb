package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Stand-in for the WeChat SDK's factory: WeChat is not installed here, so registration does nothing and answers false. */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }
        };
    }
}
