/*
 * Callback given the row position and the new sub-reply after a reply is sent successfully.
 */
package com.velrerel.laohu.view;

import com.velrerel.laohu.entity.ForumReplyItemInfo;

public interface ReplyAddedListener {
	public void onReplyAdded(int position,ForumReplyItemInfo replyItemInfo);
}
