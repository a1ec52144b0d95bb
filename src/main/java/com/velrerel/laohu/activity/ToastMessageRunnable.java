/*
 * Shows the stored message as a short toast (duration 0 is Toast.LENGTH_SHORT), with MainActivity
 * itself as the context.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class ToastMessageRunnable
  implements Runnable
{
  final MainActivity activity;
  private final String message;

  ToastMessageRunnable(MainActivity paramMainActivity, String paramString)
  {
    this.activity = paramMainActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.activity, this.message, 0).show();
  }
}
