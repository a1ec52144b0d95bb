/*
 * Calls fragment methods on the handler's looper for posted codes: 3 builds the banner, 4 applies
 * saved navigation picks and 5 refreshes the list.
 */
package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;

final class CommunityHandler extends Handler {
	
	CommunityHandler(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			fragment.setupBanner();
			break;
		case 4:
			fragment.loadSelectedNavs();
			break;
		case 5:
			fragment.refreshList();
			break;
		}
	}
}
