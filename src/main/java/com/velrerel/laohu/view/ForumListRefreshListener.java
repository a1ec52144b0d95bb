package com.velrerel.laohu.view;

/**
 * Pull-to-refresh of the forum post list: reloads from page 0.
 */
class ForumListRefreshListener implements NoArgCallback {
	final ForumDetailList owner;

	ForumListRefreshListener(ForumDetailList owner) {
		this.owner = owner;
	}

	@Override
	public void onReady() {
		owner.loadData(0);
	}
}
