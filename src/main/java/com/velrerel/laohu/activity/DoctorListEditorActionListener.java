/*
 * Editor action listener that sends the keyboard's search action down the same path as tapping the
 * search button, by calling the activity's onClick with that button.
 */
package com.velrerel.laohu.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 软键盘搜索键触发搜索
 *
 */
class DoctorListEditorActionListener implements OnEditorActionListener {

	final DoctorListActivity activity;

	DoctorListEditorActionListener(DoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.onClick(activity.searchButton);
			// Returning true consumes the search action. Any other action returns false, so
			// default editor handling still runs.
			return true;
		}
		return false;
	}
}
