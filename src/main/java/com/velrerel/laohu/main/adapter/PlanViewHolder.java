/*
 * Holds a row's root view, and the holder is kept in that view's tag.
 */
package com.velrerel.laohu.main.adapter;

import android.view.View;

class PlanViewHolder {
	View view;
	final PlanAdapter adapter;

	PlanViewHolder(PlanAdapter adapter) {
		this.adapter = adapter;
	}
}
