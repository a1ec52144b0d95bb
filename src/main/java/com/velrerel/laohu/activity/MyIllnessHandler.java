/*
 * Refreshes MyIllnessInfoActivity's adapter when message 1000 arrives, which MyIllnessInfoCallback
 * sends after adding records. Other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class MyIllnessHandler extends Handler
{
  final MyIllnessInfoActivity activity;

  MyIllnessHandler(MyIllnessInfoActivity paramMyIllnessInfoActivity)
  {
    this.activity = paramMyIllnessInfoActivity;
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
    this.activity.adapter.notifyDataSetChanged();
  }
}
