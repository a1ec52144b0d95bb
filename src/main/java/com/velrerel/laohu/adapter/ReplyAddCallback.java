/*
 * Appends a new sub-reply to the reply at the given position and refreshes the list. It then sends
 * message 1011 to the adapter's handler with the position as its object.
 */
package com.velrerel.laohu.adapter;

import android.os.Message;

import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.entity.ForumReplyItemInfo;
import com.velrerel.laohu.view.ReplyAddedListener;

class ReplyAddCallback implements ReplyAddedListener {

	final ForumReplyAdapter2 adapter;

	ReplyAddCallback(ForumReplyAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onReplyAdded(int position, ForumReplyItemInfo replyItem) {

		((ForumReplyInfo) this.adapter.replies.get(position))
				.getReplyItemInfo().add(replyItem);
		this.adapter.notifyDataSetChanged();

		// obtainMessage takes a pooled Message already targeted at this handler.
		Message message = adapter.handler.obtainMessage();
		message.what = 1011;
		message.obj = position;
		adapter.handler.sendMessage(message);
	}
}
