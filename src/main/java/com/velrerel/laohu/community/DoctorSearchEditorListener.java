/*
 * Makes the keyboard's search action on the doctor keyword field act like tapping the doctor
 * search button. Other editor actions return false, so their default handling goes on.
 */
package com.velrerel.laohu.community;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoctorSearchEditorListener implements TextView.OnEditorActionListener {
	final DoctorTeamFragment owner;

	DoctorSearchEditorListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			owner.onClick(owner.doctorSearchButton);
			result = true;
		}
		return result;
	}
}
