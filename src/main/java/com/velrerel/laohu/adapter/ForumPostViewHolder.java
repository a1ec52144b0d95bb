/*
 * Holds the ForumDetailView that ForumPostAdapter creates for one post row, so the adapter can
 * rebind that view when the row is recycled.
 */
package com.velrerel.laohu.adapter;

import com.velrerel.laohu.view.ForumDetailView;

/**
 * 帖子列表适配器ViewHolder
 */
class ForumPostViewHolder {
	ForumDetailView view;
	final ForumPostAdapter adapter;

	ForumPostViewHolder(ForumPostAdapter forumDetailAdapter) {
		super();
		this.adapter = forumDetailAdapter;
	}

}
