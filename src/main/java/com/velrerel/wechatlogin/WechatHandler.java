/*
 * Handler that copies each incoming message's what and obj into a fresh message sent to
 * WechatLoginHelper.handler.
 */
package com.velrerel.wechatlogin;

import android.os.Message;

class WechatHandler extends android.os.Handler{
    @Override
    public void handleMessage(Message msg){
        Message message=WechatLoginHelper.handler.obtainMessage();
        message.what=msg.what;
        message.obj=msg.obj;
        WechatLoginHelper.handler.sendMessage(message);
    }
}
