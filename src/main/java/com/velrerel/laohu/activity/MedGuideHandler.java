/*
 * Runs MedGuideActivity.updateList when message 1001 arrives, which MedGuideListCallback sends
 * after each readable reply. Other message codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class MedGuideHandler extends Handler
{
  final MedGuideActivity activity;

  MedGuideHandler(MedGuideActivity paramMedGuideActivity)
  {
    this.activity = paramMedGuideActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1001:
    }
    this.activity.updateList();
  }
}
