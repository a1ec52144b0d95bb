/*
 * Keeps the ForumDetailView of one ForumDetailAdapter row so that a recycled row can be rebound
 * directly.
 */
package com.velrerel.laohu.adapter;

import com.velrerel.laohu.view.ForumDetailView;

class ForumDetailViewHolder {
	ForumDetailView view;
	final ForumDetailAdapter adapter;

	ForumDetailViewHolder(ForumDetailAdapter forumDetailAdapter) {
		super();
		this.adapter = forumDetailAdapter;
	}

}
