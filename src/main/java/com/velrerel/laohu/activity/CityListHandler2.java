/*
 * Runs on the UI thread after the city list changes. It refreshes the adapter, and once there are
 * enough items it wires up the letter index.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.view.AreaIndexer;

class CityListHandler2 extends Handler {

	final PerfectInfoLocalCityActivity2 activity;

	CityListHandler2(PerfectInfoLocalCityActivity2 hostActivity) {
		activity = hostActivity;
	}

	public void handleMessage(Message msg) {
		// With one item or fewer, no indexer or scroll and letter listeners are installed, but the
		// adapter is still refreshed.
		if (activity.items.size() > 1) {
			activity.letterIndexer = new AreaIndexer(activity.items);
			activity.listView.setOnScrollListener(activity);
			activity.letterView.setOnLetterChangeLisentener(activity);
		}

		activity.adapter.notifyDataSetChanged();
	}
	
}
