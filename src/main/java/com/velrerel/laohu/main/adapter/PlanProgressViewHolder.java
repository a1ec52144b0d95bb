/*
 * Holds a row's root view, and the holder is kept in that view's tag.
 */
package com.velrerel.laohu.main.adapter;

import android.view.View;

class PlanProgressViewHolder {
	View view;
	final PlanProgressAdapter adapter;

	PlanProgressViewHolder(PlanProgressAdapter adapter) {
		this.adapter = adapter;
	}
}
