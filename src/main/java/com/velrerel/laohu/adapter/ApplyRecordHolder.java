/*
 * Caches an apply record row's two text views, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class ApplyRecordHolder {
	TextView timeView;
	TextView contentView;
	final ApplyRecordAdapter adapter;

	ApplyRecordHolder(ApplyRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
