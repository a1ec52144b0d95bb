/*
 * Drops the reply at the reported position and refreshes the list; positions after it shift down
 * by one.
 */
package com.velrerel.laohu.adapter;

import com.velrerel.laohu.view.ItemRemovedListener;

class ReplyRemoveCallback implements ItemRemovedListener {

	final ForumReplyAdapter2 adapter;

	ReplyRemoveCallback(ForumReplyAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemRemoved(int position) {
		adapter.replies.remove(position);
		adapter.notifyDataSetChanged();
	}
}
