/*
 * Wraps the WeChat SDK for login. register creates the shared IWXAPI and registers the app, login
 * stores the result handler and sends an authorization request, and requestAccessToken exchanges a
 * code for a token with an asynchronous GET. register must run before login because login uses
 * wxApi.
 */
package com.velrerel.wechatlogin;

import android.content.Context;
import android.os.Handler;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

public class WechatLoginHelper {
    static Handler handler;
    /**
     * Public entry point whose messages WechatHandler relays to the handler saved by login.
     */
    public static Handler forwardingHandler = new WechatHandler();
    public static IWXAPI wxApi;
    //get请求：https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
    //参数：授权码（code）、APPID（APPID）、
    //获取Access Token
    public static void requestAccessToken(String code, HttpCallback callback){
        // The format simply concatenates the fields. For example, code abc yields a URL ending in
        // &code=abc&grant_type=authorization_code.
        String url=String.format("%sappid=%s&secret=%s&code=%s&grant_type=%s","https://api.weixin.qq.com/sns/oauth2/access_token?",
                "YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",code,"authorization_code");
        HttpUtils.doGetAsyn(url,callback);
    }
    public static boolean login(Handler handler){
        WechatLoginHelper.handler=handler;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "suns_wetchat_login";
        return  wxApi.sendReq(req);
    }
    public static void register(Context context){
        wxApi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");  // 将应用的appId注册到微信
    }
}
