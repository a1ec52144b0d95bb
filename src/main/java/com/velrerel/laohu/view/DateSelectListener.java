/*
 * Receives a picked date together with its picker and a header TextView.
 */
package com.velrerel.laohu.view;

import android.widget.DatePicker;
import android.widget.TextView;

public interface   DateSelectListener {
	public void onDateSelected(DatePicker view, int year, int month ,int day, TextView textView);
}
