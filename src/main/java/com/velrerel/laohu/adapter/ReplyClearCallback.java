/*
 * Forwards a deletion inside a reply view to the adapter's handler as empty message 1010.
 */
package com.velrerel.laohu.adapter;

import com.velrerel.laohu.view.DelItemChangeListener;

class ReplyClearCallback implements DelItemChangeListener {

	final ForumReplyAdapter2 adapter;

	ReplyClearCallback(ForumReplyAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDeleted() {

		adapter.handler.sendEmptyMessage(1010);
	}
}
