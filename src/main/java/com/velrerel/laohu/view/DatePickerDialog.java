/*
 * Shows an AlertDialog that wraps a DatePicker inflated from dialog_date, with confirm and cancel
 * buttons. The constructor tints the picker, applies the optional bounds and sets the start date,
 * and it can hide the day column. Only the positive button is handled. It passes the picked year,
 * month and day, plus the dialog_header TextView, to the DateSelectListener. The current date goes
 * through the instance-state bundle so that it survives when the dialog is recreated.
 */
package com.velrerel.laohu.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.PickerUtil;

import java.lang.reflect.Field;

public class DatePickerDialog extends AlertDialog implements
		DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

	private final DatePicker datePicker;
	private final DateSelectListener listener;
	private View contentView;

	public DatePickerDialog(Context context, int theme,
			DateSelectListener listener, int year, int month, int day,
			boolean showDay, Long maxDate, Long minDate) {
		super(context, theme);
		this.listener = listener;
		Context context1 = getContext();

		// This dialog handles both buttons, but onClick acts only on the positive one, so cancel
		// just closes the dialog.
		setButton(BUTTON_POSITIVE, "确 定", this);
		setButton(BUTTON_NEGATIVE, "取 消", this);
		setIcon(0);

		LayoutInflater inflater = (LayoutInflater) context1
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_date, null);
		setView(contentView);
		datePicker = (DatePicker) contentView.findViewById(R.id.datePicker);
		
		PickerUtil.setPickerColor(context,datePicker,context.getResources().getColor(R.color.light_blue1));
		
		// A null bound leaves that limit unset; the bounds are applied before init sets the start
		// date.
		if (maxDate != null)
			datePicker.setMaxDate(maxDate);
		if (minDate != null)
			datePicker.setMinDate(minDate);
		// Passing this as the listener sends every date change to onDateChanged.
		datePicker.init(year, month, day, this);

		// hideDaySpinner looks up a field named mDaySpinner by reflection, and if the picker class
		// declares no such field, nothing is hidden.
		if (!showDay) {
			hideDaySpinner(datePicker);
		}
	}

	private void confirmSelection() {
		if (listener != null) {
			// Clearing focus commits any value still being typed into a spinner before the date is
			// read.
			datePicker.clearFocus();
			// Month is zero-based, as DatePicker reports it, so January arrives as 0.
			listener.onDateSelected(datePicker, datePicker.getYear(),
					datePicker.getMonth(), datePicker.getDayOfMonth(),
					(TextView) contentView.findViewById(R.id.dialog_header));
		}

	}

	private void hideDaySpinner(DatePicker picker) {
		Field[] fields = picker.getClass().getDeclaredFields();
		for (Field field : fields) {
			if ("mDaySpinner".equals(field.getName())) {
				field.setAccessible(true);
				Object o = new Object();
				try {
					o = field.get(picker);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				((View) o).setVisibility(View.GONE);
			}
		}
	}

	public void setHeaderText(String headerText) {
		((TextView) contentView.findViewById(R.id.dialog_header))
				.setText(headerText);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case BUTTON_POSITIVE:
			confirmSelection();
			break;
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
	
		// It reacts only to changes from the dialog's own picker and re-runs init with the new
		// date.
		if (view.getId() == R.id.datePicker) {
			datePicker.init(year, monthOfYear, dayOfMonth, this);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// These keys match those written in onSaveInstanceState; a missing key reads as 0.
		int year = savedInstanceState.getInt("start_year");
		int month = savedInstanceState.getInt("start_month");
		int day = savedInstanceState.getInt("start_day");
		datePicker.init(year, month, day, this);
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle state = super.onSaveInstanceState();
		state.putInt("start_year", datePicker.getYear());
		state.putInt("start_month", datePicker.getMonth());
		state.putInt("start_day", datePicker.getDayOfMonth());
		return state;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
