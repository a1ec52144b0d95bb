/*
 * Pull-to-refresh on the reply list calls requestPage(0), reloading from the first page.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.NoArgCallback;

class ReplyRefreshListener implements NoArgCallback {
	final MyReplyFragment owner;

	ReplyRefreshListener(MyReplyFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onReady() {
		owner.requestPage(0);
	}
}
