package com.velrerel.laohu.view;

/**
 * Load-more of the forum post list: asks for the next page.
 */
class ForumListLoadListener implements VoidCallback {
	final ForumDetailList owner;

	ForumListLoadListener(ForumDetailList owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent() {
		owner.loadData(1);
	}
}
