/*
 * Date picker callback for PerfectInfoActivity that turns the picked date into the birthday value
 * and writes it to the screen's labels.
 */
package com.velrerel.laohu.activity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.view.DateSelectListener;

class BirthDatePickListener
  implements DateSelectListener
{
  final PerfectInfoActivity activity;

  BirthDatePickListener(PerfectInfoActivity paramPerfectInfoActivity)
  {
    this.activity = paramPerfectInfoActivity;
  }

  @Override
  public void onDateSelected(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3, TextView paramTextView)
  {
    // DatePicker months start at 0, hence the +1. There is no zero padding, so arguments (y, 0, 5)
    // give "y-1-5" before TimeHelper converts the string.
    String str1 = String.format("%d-%d-%d", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(1 + paramInt2), Integer.valueOf(paramInt3) });
    PerfectInfoActivity localPerfectInfoActivity = this.activity;
    // The converted value is stored in birthday and shown in both birthdayText and the passed
    // label.
    localPerfectInfoActivity.birthday = TimeHelper.getTImeForString(str1);
    this.activity.birthdayText.setText(this.activity.birthday);
    // The passed label shows the field name followed by the converted birthday in parentheses.
    String str2 = "出生日期(" + this.activity.birthday + ")";
    paramTextView.setText(str2);
  }
}
