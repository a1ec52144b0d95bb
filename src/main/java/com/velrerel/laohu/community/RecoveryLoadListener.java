/*
 * Forwards the list's load-more event to requestPage(1), which advances the page index and appends
 * the result.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.VoidCallback;

class RecoveryLoadListener implements VoidCallback {
	final MyRecoveryTeamItemFragment fragment;

	RecoveryLoadListener(MyRecoveryTeamItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEvent() {
		fragment.requestPage(1);
	}
}
