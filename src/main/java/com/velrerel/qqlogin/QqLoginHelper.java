/*
 * Starts a QQ login. It saves the activity and handler statically, creates a Tencent instance, and
 * opens the login flow for get_user_info with a new QqLoginListener unless the session is already
 * valid.
 */
package com.velrerel.qqlogin;

import android.app.Activity;
import android.os.Handler;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqLoginHelper {
    static  Handler handler;
    //qq登录
    private static Tencent tencent;
    public static IUiListener listener;
    private static Activity activity;
    public static Tencent login(Activity activity, Handler handler) {
        QqLoginHelper.activity = activity;
        // The handler must be set before the listener is built, because QqLoginListener's field
        // initializer calls handler.obtainMessage().
        QqLoginHelper.handler = handler;
        listener = new QqLoginListener();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        if (tencent != null && !tencent.isSessionValid()) {
            tencent.login(activity, "get_user_info", listener);
        }
        return tencent;
    }

}
