/*
 * Records the province picked from the province list: the tapped position indexes
 * activity.provinces, and that CommonInfo's id is stored as provinceId while its name is shown in
 * provinceNameText.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.CommonInfo;

class RecommendHospitalSelectListener implements AdapterView.OnItemClickListener {

    RecommendHospitalSelectListener(final RecommendHospitalActivity activity) {
        this.activity = activity;
    }

    private final RecommendHospitalActivity activity;

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only the id and the label change here; this listener starts no reload.
        activity.provinceId = ((CommonInfo) activity.provinces.get(position)).getId();
        activity.provinceNameText.setText(((CommonInfo) activity.provinces.get(position)).getName());
    }
}
