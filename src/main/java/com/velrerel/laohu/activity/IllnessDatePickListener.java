/*
 * Date picker callback for PerfectInfoActivity that turns the picked date into the illness date
 * value and writes it to the screen's labels.
 */
package com.velrerel.laohu.activity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.view.DateSelectListener;

class IllnessDatePickListener
  implements DateSelectListener
{
  final PerfectInfoActivity activity;

  IllnessDatePickListener(PerfectInfoActivity paramPerfectInfoActivity)
  {
    this.activity = paramPerfectInfoActivity;
  }

  @Override
  public void onDateSelected(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3, TextView paramTextView)
  {
    // DatePicker months start at 0, hence the +1. There is no zero padding, so arguments (y, 11,
    // 3) give "y-12-3" before TimeHelper converts the string.
    String str1 = String.format("%d-%d-%d", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(1 + paramInt2), Integer.valueOf(paramInt3) });
    PerfectInfoActivity localPerfectInfoActivity = this.activity;
    // The converted value is stored in illnessDate and shown in both userTimeText and the passed label.
    localPerfectInfoActivity.illnessDate = TimeHelper.getTImeForString(str1);
    this.activity.userTimeText.setText(this.activity.illnessDate);
    // The passed label shows the field name followed by the converted illness date in parentheses.
    String str2 = "患病时间(" + this.activity.illnessDate + ")";
    paramTextView.setText(str2);
  }
}
