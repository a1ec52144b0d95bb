package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.velrerel.laohu.R;

class ItemCheckListener implements AdapterView.OnItemClickListener {

    final ChargeRecordActivity activity;

    ItemCheckListener(final ChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        System.out.println("");
        // Clicks change the check state only while mode is 1001.
        if (activity.adapter.mode == 1001) {
            CheckBox imageView = (CheckBox) view.findViewById(R.id.charge_record_checkbox);
            imageView.setChecked(!imageView.isChecked());
            // The list view's positions run one ahead of items. The stored key is therefore
            // an items index, which CollectSelectedCallback reads back.
            activity.adapter.checkedStates.put(position - 1, imageView.isChecked());
            // bottomLayout stays visible while at least one value in the map is true.
            if (!activity.adapter.checkedStates.values().contains(true)) {
                activity.bottomLayout.setVisibility(View.GONE);
            } else {
                activity.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
