/*
 * Click handler for one home advert: a tap puts the advert into a Bundle and opens WebViewActivity
 * through ActivityHelper, using the owning adapter's context.
 */
package com.velrerel.laohu.adapter;

import android.os.Bundle;
import android.view.View;

import com.velrerel.laohu.activity.WebViewActivity;
import com.velrerel.laohu.entity.HomeAdvertInfo;
import com.velrerel.laohu.helper.ActivityHelper;

class AdvertClickListener implements View.OnClickListener {
    final HomeAdvertAdapter adapter;
    private final HomeAdvertInfo advert;

    AdvertClickListener(HomeAdvertAdapter adapter, HomeAdvertInfo advertInfo) {
        this.adapter = adapter;
        advert = advertInfo;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The key "advertInfo" must match the one WebViewActivity reads the advert back with.
        bundle.putSerializable("advertInfo", advert);
        ActivityHelper.gotoNextActivitySerializable(adapter.context, WebViewActivity.class, bundle);
    }
}
