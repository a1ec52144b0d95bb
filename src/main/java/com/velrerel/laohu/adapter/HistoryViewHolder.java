/*
 * Keeps the date text and picture grid of one history row, so a recycled row skips the view
 * lookups.
 */
package com.velrerel.laohu.adapter;

import android.widget.GridView;
import android.widget.TextView;

class HistoryViewHolder {

	TextView dateView;

	GridView picGrid;

	final HistoryIllnessRecordItemAdapter adapter;

	HistoryViewHolder(final HistoryIllnessRecordItemAdapter adapter) {
		this.adapter = adapter;
	}
}
