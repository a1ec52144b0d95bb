/*
 * Load-more on the reply list calls requestPage(1), asking MyReplyFragment for the next page.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.VoidCallback;

class ReplyLoadMoreListener implements VoidCallback {
	final MyReplyFragment owner;

	ReplyLoadMoreListener(MyReplyFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onEvent() {
		owner.requestPage(1);
	}
}
