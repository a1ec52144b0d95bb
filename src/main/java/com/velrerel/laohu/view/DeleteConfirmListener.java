/*
 * Confirm handler for the delete-reply dialog. On confirm it starts the delete request with the
 * owner as the HTTP callback, then shows a loading dialog that the owner's onResponse dismisses.
 * Cancel does nothing.
 */
package com.velrerel.laohu.view;

import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.utils.DialogCallback;
import com.velrerel.laohu.utils.DialogUtils;

class DeleteConfirmListener
    implements DialogCallback
{
    final ForumReplyView owner;

    DeleteConfirmListener(ForumReplyView forumreplyview)
    {
        super();
        owner = forumreplyview;
    }

    @Override
    public void onConfirm()
    {
        ApiRequests.deleteReply(owner.context, owner.replyId, owner);
        owner.progressDialog = DialogUtils.createLoadingDialog(owner.context, "\u8BF7\u6C42\u6570\u636E\u4E2D");
        owner.progressDialog.show();
    }

    @Override
    public void onCancel()
    {
    }
}
