package com.velrerel.laohu.adapter;

import android.widget.TextView;

/**
 * Holds the ten text views of one hospital case card row.
 */
class IllnessRecordViewHolder {

	TextView detailView;

	TextView enterTimeView;

	TextView outTimeView;

	TextView inSituationView;

	TextView inDiagnosisView;

	TextView checkView;

	TextView cureView;

	TextView outSituationView;

	TextView outDiagnosisView;

	TextView noticeView;

	final IllnessRecordAdapter adapter;

	IllnessRecordViewHolder(final IllnessRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
