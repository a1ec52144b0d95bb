/*
 * HTTP callback for sending a reply. It dismisses the loading dialog it was given, reads the code
 * field and passes the outcome to the owner's handler: 10011 for code "1", 10012 otherwise.
 */
package com.velrerel.laohu.view;

import android.app.Dialog;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class ReplyResponseListener
    implements HttpCallback
{
    final ForumReplyView owner;
    private final Dialog dialog;

    ReplyResponseListener(ForumReplyView forumreplyview, Dialog dialog)
    {
        super();
        owner = forumreplyview;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String s)
    {
        dialog.dismiss();
        String code;
        try
        {
            // A body whose code can't be read shows a connection-failure toast and sends no
            // message, so the reply popup stays open.
            code = JsonUtils.getStringFromJson(s, "code");
        }
        catch (Exception exception)
        {
            owner.showToast("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
            return;
        }
        if (code.equals("1"))
        {
            owner.handler.sendEmptyMessage(10011);
        } else
        {
            owner.handler.sendEmptyMessage(10012);
        }
    }
}
