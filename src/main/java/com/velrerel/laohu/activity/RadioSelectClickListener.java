package com.velrerel.laohu.activity;

import android.content.DialogInterface;

import com.velrerel.laohu.R;

class RadioSelectClickListener implements DialogInterface.OnClickListener {
	final PerfectInfoActivity activity;
	
	RadioSelectClickListener(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	/**
	 * Commits the current relation radio. A null selection or an unknown id leaves relationType and
	 * userLocalText unchanged.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedRelationRadio = activity.pendingRelationRadio;
		if (activity.pendingRelationRadio != null) {
			switch (activity.pendingRelationRadio.getId()) {
			// Each radio maps to relationType "1" to "3" and copies its label into userLocalText.
			case R.id.rb_checkbox_1:
				activity.relationType = "1";
				activity.userLocalText.setText(activity.relationOptionText1.getText());
				break;

			case R.id.rb_checkbox_2:
				activity.relationType = "2";
				activity.userLocalText.setText(activity.relationOptionText2.getText());
				break;

			case R.id.rb_checkbox_3:
				activity.relationType = "3";
				activity.userLocalText.setText(activity.relationOptionText3.getText());
				break;
			}
		}
	}
	
}
