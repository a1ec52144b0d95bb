package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class PerfectInfoHandler extends Handler
{
  final PerfectInfoActivity activity;

  PerfectInfoHandler(PerfectInfoActivity paramPerfectInfoActivity)
  {
    this.activity = paramPerfectInfoActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Code 6 shows the avatar file path in headerInfoText and 7 calls loginIm. Other codes are ignored.
    switch (paramMessage.what)
    {
    default:
      return;
    case 6:
      this.activity.headerInfoText.setText(this.activity.avatarFile.getAbsolutePath());
      return;
    case 7:
    }
    this.activity.loginIm();
  }
}
