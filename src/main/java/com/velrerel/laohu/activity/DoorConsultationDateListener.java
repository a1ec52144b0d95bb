/*
 * Date picker listener that writes the chosen date, formatted as year, month and day with Chinese
 * unit characters, into the activity's time text and into the passed label.
 */
package com.velrerel.laohu.activity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.velrerel.laohu.view.DateSelectListener;

class DoorConsultationDateListener implements DateSelectListener {
	final DoorConsultationActivity1 activity;

	DoorConsultationDateListener(DoorConsultationActivity1 activity) {
		this.activity = activity;
	}
	@Override
	public void onDateSelected(DatePicker picker, int year, int month,
			int day, TextView view) {
		String itemName = String.format("%d年%d月%d日", year,
				month + 1, day);
		activity.timeText.setText(itemName);
		view.setText(new StringBuilder("服务时间(").append(itemName)
				.append(")").toString());
	}
}
