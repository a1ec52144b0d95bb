/*
 * Shows the stored message as a short toast, with MyIllnessInfoActivity itself as the context.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class MyIllnessToastRunnable
  implements Runnable
{
  final MyIllnessInfoActivity activity;
  private final String message;

  MyIllnessToastRunnable(MyIllnessInfoActivity paramMyIllnessInfoActivity, String paramString)
  {
    this.activity = paramMyIllnessInfoActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.activity, this.message, 0).show();
  }
}
