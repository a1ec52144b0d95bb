package com.velrerel.laohu.activity;

import android.content.DialogInterface;

import com.velrerel.laohu.R;

class RadioSelectClickListener implements DialogInterface.OnClickListener {
	final PerfectInfoActivity activity;
	
	RadioSelectClickListener(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	/**
	 * Commits the current relation radio. A null selection or an unknown id leaves occupation and
	 * weightText unchanged.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.pendingRelationRadio = activity.selectedRelationRadio;
		if (activity.pendingRelationRadio != null) {
			switch (activity.pendingRelationRadio.getId()) {
			// Each radio maps to occupation "1" to "3" and copies its label into weightText.
			case R.id.radio1:
				activity.occupation = "1";
				activity.weightText.setText(activity.selfRelationText.getText());
				break;

			case R.id.radio2:
				activity.occupation = "2";
				activity.weightText.setText(activity.parentRelationText.getText());
				break;

			case R.id.radio3:
				activity.occupation = "3";
				activity.weightText.setText(activity.spouseRelationText.getText());
				break;
			}
		}
	}
	
}
