/*
 * Resets the activity window's alpha to 1.0F, full opacity, whenever the popup closes.
 */
package com.velrerel.laohu.activity;

import android.widget.PopupWindow;

class PerfectInfoDismissListener
  implements PopupWindow.OnDismissListener
{
  final PerfectInfoActivity activity;

  PerfectInfoDismissListener(PerfectInfoActivity paramPerfectInfoActivity)
  {
    this.activity = paramPerfectInfoActivity;
  }

  @Override
  public void onDismiss()
  {
    this.activity.setWindowAlpha(1.0F);
  }
}
