/*
 * Refreshes IllTypeActivity's list when any message arrives, without checking msg.what. The letter
 * index, the letter bar and the scroll and letter listeners are set up only when illList holds
 * more than one entry, so a single entry shows no bar. The adapter is notified in both cases.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrerel.laohu.view.AreaIndexer;

class IllTypeHandler extends Handler {

    final IllTypeActivity activity;

    IllTypeHandler(IllTypeActivity illTypeActivity) {
        activity = illTypeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.illList.size() > 1) {
            activity.indexer = new AreaIndexer(activity.illList);
            activity.letterView.setVisibility(View.VISIBLE);
            activity.listView.setOnScrollListener(activity);
            activity.letterView.setOnLetterChangeLisentener(activity);
        }
        activity.adapter.notifyDataSetChanged();
    }

}
