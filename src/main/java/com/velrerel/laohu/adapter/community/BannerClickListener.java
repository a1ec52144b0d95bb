/*
 * Opens the web view screen for one banner advert: on click it wraps the advert in a Bundle under
 * the key "advertInfo" and passes it, with the owning adapter's context, to ActivityHelper.
 */
package com.velrerel.laohu.adapter.community;

import android.os.Bundle;
import android.view.View;

import com.velrerel.laohu.activity.CommunityWebViewActivity;
import com.velrerel.laohu.entity.community.AdvertContentInfo;
import com.velrerel.laohu.helper.ActivityHelper;

class BannerClickListener implements View.OnClickListener {
    private final AdvertContentInfo info;

    BannerClickListener(BannerAdapter adapter, AdvertContentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    final BannerAdapter adapter;

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("advertInfo", info);
        ActivityHelper.gotoNextActivitySerializable(adapter.context, CommunityWebViewActivity.class, bundle);
    }
}
