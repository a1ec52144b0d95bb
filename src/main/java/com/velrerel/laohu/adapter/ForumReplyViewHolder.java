/*
 * Keeps the ForumReplyView of one ForumReplyAdapter row so that a recycled row can be rebound.
 */
package com.velrerel.laohu.adapter;

import com.velrerel.laohu.view.ForumReplyView;

class ForumReplyViewHolder {
	ForumReplyView view;
	final ForumReplyAdapter adapter;

	ForumReplyViewHolder(ForumReplyAdapter forumReplyAdapter) {
		super();
		this.adapter = forumReplyAdapter;
	}

}
