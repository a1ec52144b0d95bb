/*
 * Applies response outcomes for MyRecoveryTeamItemFragment. Message 1 merges the new page through
 * refreshAdapter. Message 2 empties the list on a refresh, or steps pageIndex back by one after a
 * load-more, so a retry asks for the same page.
 */
package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;

class RecoveryTeamHandler extends Handler {
	final MyRecoveryTeamItemFragment fragment;

	RecoveryTeamHandler(MyRecoveryTeamItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			fragment.refreshAdapter();
			break;
		case 2:
			if (fragment.loadType == 0) {
				fragment.listAdapter.items.clear();
				fragment.listAdapter.notifyDataSetChanged();
			} else {
				fragment.pageIndex--;
			}

		}
	}
}
