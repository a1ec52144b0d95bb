/*
 * Holds a row's root view, and the holder is kept in that view's tag.
 */
package com.velrerel.laohu.main.adapter;

import android.view.View;

class AvatarViewHolder {
	View view;
	final AvatarListAdapter adapter;

	AvatarViewHolder(AvatarListAdapter adapter) {
		this.adapter = adapter;
	}
}
