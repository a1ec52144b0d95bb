package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's API handle (used for WeChat Pay registration). */
public interface IWXAPI {
    boolean registerApp(String appId);
}
