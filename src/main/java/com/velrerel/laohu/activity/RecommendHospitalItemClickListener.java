/*
 * Opens the guide web screen for a tapped hospital row. It hides the province panel, takes the
 * row's RecomHospitalInfo from the list's adapter, and passes that hospital's URL and a fixed
 * title to GuideWebActivity through ActivityHelper.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.RecomHospitalInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class RecommendHospitalItemClickListener implements AdapterView.OnItemClickListener {

    RecommendHospitalItemClickListener(final RecommendHospitalActivity activity) {
        this.activity = activity;
    }

    private final RecommendHospitalActivity activity;

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.provincePanel.setVisibility(View.INVISIBLE);
        Adapter adapter = adapterView.getAdapter();
        // The cast holds only if every item in the adapter is a RecomHospitalInfo; position comes
        // straight from the click.
        RecomHospitalInfo hospitalInfo = (RecomHospitalInfo) adapter.getItem(position);
        HashMap<String, String> map = new HashMap<String, String>();
        // The keys url and title_name are the extras the next screen is given.
        map.put("url", hospitalInfo.getUrl());
        map.put("title_name", "医院指南");
        ActivityHelper.gotoNextActivity(activity.context, GuideWebActivity.class, map);
    }
}
