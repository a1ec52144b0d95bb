/*
 * Handler that carries out ForumReplyView's reply steps on the owner's behalf, reading and writing
 * the owner's package-visible fields. Its messages come from the owner's quick-menu click and from
 * ReplyResponseListener.
 */
package com.velrerel.laohu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.entity.ForumReplyItemInfo;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;

class ReplyHandler extends Handler
{
    final ForumReplyView owner;

    ReplyHandler(ForumReplyView forumreplyview)
    {
        super();
        owner = forumreplyview;
    }
    // 10013 opens the reply bar, 10011 and 10012 report the result of sending a reply
    @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10013:
			// The reply target is stored on the owner so the later send click can use it. The
			// popup then opens at the owner's anchorView, which showPopup places at the bottom.
			Bundle bundle=msg.getData();
			owner.replyToName=bundle.getString("userName");
			owner.replyToUserId=bundle.getString("userId");
			owner.fdId=bundle.getString("fdId");
			owner.replyType=bundle.getString("b_type");
			owner.replyInput.setHint("回复："+owner.replyToName);
			owner.showPopup(owner.anchorView, owner.replyPopupView);
			break;
		case 10011:
			owner.popupWindow.dismiss();
			owner.replyInput.setText("");
			// The new sub-reply is built locally from the text and names kept on the owner, with
			// the current time in month-day hour:minute form, the current user as author and this
			// reply's id. The other fields are left empty.
			ForumReplyItemInfo itemInfo=new ForumReplyItemInfo("", "", TimeHelper.getTimeForInt("MM月dd日 HH:mm", System.currentTimeMillis()+""), "", "", owner.replyText, "", owner.userName, "", owner.replyType, "",UserHelper.getUserInfo(owner.context).getId(), owner.replyToName, owner.replyId);
			if (owner.replyAddedListener!=null) {
				owner.replyAddedListener.onReplyAdded(owner.position, itemInfo);
			}
			owner.showToast("回复成功");
			break;
		case 10012:
			// On failure the popup is closed and the input cleared, but no sub-reply is created.
			owner.popupWindow.dismiss();
			owner.replyInput.setText("");
			owner.showToast("回复失败");
			
			break;
		default:
			break;
		}
	}	
}
