/*
 * Stored as the tag of the recycled row so ForumReplyAdapter2 can rebind its ForumReplyView.
 */
package com.velrerel.laohu.adapter;

import com.velrerel.laohu.view.ForumReplyView;

class ForumReplyViewHolder2 {

	final ForumReplyAdapter2 adapter;
	
	ForumReplyView replyView;
	
	ForumReplyViewHolder2(ForumReplyAdapter2 adapter) {
		this.adapter = adapter;
	}
}
