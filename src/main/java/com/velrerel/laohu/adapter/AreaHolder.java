/*
 * Caches an area row's letter and name views, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class AreaHolder {
	TextView letterView;
	TextView nameView;
	final AreaAdapter adapter;

	AreaHolder(AreaAdapter adapter) {
		this.adapter = adapter;
	}
}
