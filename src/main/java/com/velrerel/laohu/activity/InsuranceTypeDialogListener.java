package com.velrerel.laohu.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class InsuranceTypeDialogListener implements DialogInterface.OnClickListener {

	final PerfectInfoActivity activity;

	InsuranceTypeDialogListener(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button commits. Other buttons leave chosenOptionRadio and remark
		// unchanged.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.chosenOptionRadio = activity.selectedOptionRadio;
			String insuranceType = ((String) ((TextView) activity.optionTextMap.get(activity.chosenOptionRadio)).getText()).trim();
			
			// Remark codes run from 职工医保 = "1" to 自费 = "5". An unmatched label keeps the old
			// remark but still updates detailText.
			if (insuranceType.equals("自费")) {
				activity.remark = "5";
			} else if (insuranceType.equals("商业保险")) {
				activity.remark = "4";
			} else if (insuranceType.equals("城镇居民")) {
				activity.remark = "3";
			} else if (insuranceType.equals("新农合")) {
				activity.remark = "2";
			} else if (insuranceType.equals("职工医保")) {
				activity.remark = "1";
			}

			activity.detailText.setText(insuranceType);
		}
	}
	
}
