/*
 * Recomputes the save button's state from scratch after each edit. It checks all eight text views
 * of PerfectInfoActivity, not just the one that changed.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 完善资料界面各输入项的监听：所有项都有内容时保存按钮才可用。
 */
class PerfectInfoTextWatcher implements TextWatcher {

	final PerfectInfoActivity activity;

	PerfectInfoTextWatcher(PerfectInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean filled = true;
		// The array is rebuilt on every call, so it always reads the activity's current fields.
		for (TextView text : new TextView[] { activity.sexText, activity.birthdayText, activity.userLocalText,
				activity.illTypeText, activity.userTimeText, activity.regionText, activity.remarkText,
				activity.headerInfoText }) {
			// &= keeps filled false once any view is empty. TextUtils.isEmpty treats null and ""
			// as empty, while text made only of spaces counts as content.
			filled &= !TextUtils.isEmpty(text.getText());
		}
		activity.saveButton.setEnabled(filled);
	}
}
