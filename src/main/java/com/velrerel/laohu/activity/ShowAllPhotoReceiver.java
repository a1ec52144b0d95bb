/*
 * Broadcast receiver that refreshes the photo grid: every intent it receives makes the adapter
 * redraw, and the intent's contents are ignored.
 */
package com.velrerel.laohu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShowAllPhotoReceiver extends BroadcastReceiver {
    final ShowAllPhoto activity;

    ShowAllPhotoReceiver(ShowAllPhoto activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        activity.photoAdapter.notifyDataSetChanged();
    }
}
