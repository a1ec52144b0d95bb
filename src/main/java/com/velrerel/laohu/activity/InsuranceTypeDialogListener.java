package com.velrerel.laohu.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class InsuranceTypeDialogListener implements DialogInterface.OnClickListener {

	final PerfectInfoActivity activity;

	InsuranceTypeDialogListener(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button commits. Other buttons leave confirmedOption and illnessLevel
		// unchanged.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.confirmedOption = activity.selectedOption;
			String insuranceType = ((String) ((TextView) activity.optionMap.get(activity.confirmedOption)).getText()).trim();
			
			// Remark codes run from 职工医保 = "1" to 自费 = "5". An unmatched label keeps the old
			// illnessLevel but still updates remarkText.
			if (insuranceType.equals("自费")) {
				activity.illnessLevel = "5";
			} else if (insuranceType.equals("商业保险")) {
				activity.illnessLevel = "4";
			} else if (insuranceType.equals("城镇居民")) {
				activity.illnessLevel = "3";
			} else if (insuranceType.equals("新农合")) {
				activity.illnessLevel = "2";
			} else if (insuranceType.equals("职工医保")) {
				activity.illnessLevel = "1";
			}

			activity.remarkText.setText(insuranceType);
		}
	}
	
}
