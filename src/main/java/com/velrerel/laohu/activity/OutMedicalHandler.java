/*
 * Calls OutMedicalActivity.refreshList when message 1000 arrives, which OutMedicalListCallback
 * sends after refilling sourceItems. Other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class OutMedicalHandler extends Handler
{
  final OutMedicalActivity activity;

  OutMedicalHandler(OutMedicalActivity paramOutMedicalActivity)
  {
    this.activity = paramOutMedicalActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1000:
    }
    this.activity.refreshList();
  }
}
