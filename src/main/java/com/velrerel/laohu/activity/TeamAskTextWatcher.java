/*
 * Swaps the chat input's buttons as the text changes. An empty box shows the more button and hides
 * send, and any text, even a single space, reverses that. Only afterTextChanged does any work.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TeamAskTextWatcher implements TextWatcher {
	final TeamAskActivity activity;

	
	TeamAskTextWatcher(TeamAskActivity activity) {
		this.activity = activity;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString().equals("")) {
			activity.moreButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		} else {
			activity.moreButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		}
	}
}
