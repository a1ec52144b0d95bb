/*
 * Forwards pull-to-refresh to requestPage(0), which resets the page index so the result replaces
 * the list.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.NoArgCallback;

class RecoveryRefreshListener implements NoArgCallback {
	final MyRecoveryTeamItemFragment fragment;

	RecoveryRefreshListener(MyRecoveryTeamItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReady() {
		fragment.requestPage(0);
	}
}
