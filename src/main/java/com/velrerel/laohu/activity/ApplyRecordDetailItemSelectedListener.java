/*
 * Keeps the chosen service term and the total price text in step with the spinner selection.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

class ApplyRecordDetailItemSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final ApplyRecordDetailActivity activity;

	ApplyRecordDetailItemSelectedListener(ApplyRecordDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are zero-based, so position 2 gives 3 months, and a unit price of 100 shows a
		// total of 100 times 3.
		activity.months = position + 1;
		activity.totalMoneyText.setText(String
				.format("%s元", activity.payMoneyValue * activity.months));

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
