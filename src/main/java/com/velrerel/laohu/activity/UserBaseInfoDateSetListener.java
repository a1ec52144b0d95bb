/*
 * Turns a picked date into profile text, storing the converted value in signature and showing it
 * in heightView and in the picker's title.
 */
package com.velrerel.laohu.activity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.view.DateSelectListener;

class UserBaseInfoDateSetListener implements DateSelectListener {

	final UserBaseInfoActivity activity;

	UserBaseInfoDateSetListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(DatePicker view, int year, int month,
			int day, TextView title) {
		// DatePicker months are zero-based, so month 2 is written as 3, and single digits are not
		// zero-padded before TimeHelper converts the string.
		String _date = String.format("%d-%d-%d", year, month + 1,
				day);
		activity.signature = TimeHelper.getTImeForString(_date);
		activity.heightView.setText(activity.signature);
		title.setText("出生日期(" + activity.signature + ")");
	}
}
