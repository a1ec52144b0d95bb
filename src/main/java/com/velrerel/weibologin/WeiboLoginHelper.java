/*
 * Starts Weibo single sign-on. It stores the activity and result handler statically, builds
 * AuthInfo with the app key and redirect URL, and authorizes through an SsoHandler with a
 * WeiboAuthListener, returning that SsoHandler to the caller.
 */
package com.velrerel.weibologin;

import android.app.Activity;
import android.os.Handler;

public class WeiboLoginHelper {
    static Handler handler;
    //微博登录
    private static com.sina.weibo.sdk.auth.AuthInfo weiboApi;
    private static com.sina.weibo.sdk.auth.sso.SsoHandler authHandler;
    private static Activity activity;
public static com.sina.weibo.sdk.auth.sso.SsoHandler login(Activity activity, Handler handler) {
        // Set before authorize, because WeiboAuthListener reads WeiboLoginHelper.handler when
        // authorization completes.
        WeiboLoginHelper.handler = handler;
        WeiboLoginHelper.activity = activity;
        weiboApi = new com.sina.weibo.sdk.auth.AuthInfo(activity.getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
        authHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(activity, weiboApi);
        authHandler.authorize(new WeiboAuthListener());
        return authHandler;
    }
}
