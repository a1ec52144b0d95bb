/*
 * Holds the single row view that ChatAdapter.getView builds and returns.
 */
package com.velrerel.laohu.adapter;

import android.view.View;

class ChatViewHolder {

	final ChatAdapter adapter;
	
	View view;
	
	ChatViewHolder(ChatAdapter adapter) {
		this.adapter = adapter;
	}
}
