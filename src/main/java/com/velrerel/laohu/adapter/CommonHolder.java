/*
 * Caches a common row's name view, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class CommonHolder {
	TextView nameView;
	final CommonAdapter adapter;

	CommonHolder(CommonAdapter adapter) {
		this.adapter = adapter;
	}
}
