/*
 * Broadcast receiver bound to one AlbumActivity. Any intent it receives, whatever its action or
 * extras, tells that activity's adapter that its data changed so the grid redraws.
 */
package com.velrerel.laohu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the album grid when a broadcast arrives.
 *
 */
class AlbumReceiver extends BroadcastReceiver {
	final AlbumActivity activity;

	AlbumReceiver(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.adapter.notifyDataSetChanged();
	}
}
