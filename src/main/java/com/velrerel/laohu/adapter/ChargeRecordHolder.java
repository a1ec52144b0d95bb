/*
 * Caches a charge record row's date, phone, amount and checkbox views, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ChargeRecordHolder {
	TextView dateView;
	TextView phoneView;
	TextView amountView;
	CheckBox checkBox;
	final ChargeRecordAdapter adapter;

	ChargeRecordHolder(ChargeRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
