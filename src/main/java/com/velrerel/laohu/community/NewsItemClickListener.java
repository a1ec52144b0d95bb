package com.velrerel.laohu.community;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.velrerel.laohu.activity.SunLifeActivityContentActivity;
import com.velrerel.laohu.activity.SunLifeNewsContentActivity;
import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

/**
 * Opens the news detail screen for a tapped row. It passes the row item under "info" and the
 * fragment's selected channel name under "title". A row of the activity channel is an article
 * that the activity page loads by its "id".
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final CommunityFragment fragment;

    NewsItemClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        Adapter lad = arg0.getAdapter();
        // The cast assumes every adapter item is a NavigationContentInfo. arg2 is used as the
        // position with no header offset.
        NavigationContentInfo info = (NavigationContentInfo) lad.getItem(arg2);
        if ("活动".equals(fragment.selectedChannelName)) {
            HashMap data = new HashMap();
            data.put("id", info.getId());
            ActivityHelper.gotoNextActivity(fragment.context, SunLifeActivityContentActivity.class, data);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putString("title", fragment.selectedChannelName);
        ActivityHelper.gotoNextActivitySerializable(fragment.context, SunLifeNewsContentActivity.class, bundle);
    }
}
