/*
 * Click listener that flips the check box in the tapped doctor row and records the new state in
 * the adapter's checkedStates.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;

import com.velrerel.laohu.R;

class DoctorListItemClickListener implements OnItemClickListener {
	final DoctorListActivity activity;

	DoctorListItemClickListener(DoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckBox check = (CheckBox) view.findViewById(R.id.fav_item_info_check);
		// checkedStates is keyed by position minus one, so tapping position 3 flips entry 2. The
		// stored Boolean is unboxed, so a key must already hold a value.
		boolean flag = !(Boolean) activity.adapter.checkedStates.get(position - 1);
		check.setChecked(flag);
		// The state is read back from the check box after setChecked, so the map and the view
		// agree.
		activity.adapter.checkedStates.put(position - 1, check.isChecked());
	}
}
