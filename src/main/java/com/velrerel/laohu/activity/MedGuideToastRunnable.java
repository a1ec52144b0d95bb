/*
 * Shows the stored message as a short toast (duration 0 is Toast.LENGTH_SHORT), using
 * MedGuideActivity's context field.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class MedGuideToastRunnable
  implements Runnable
{
  final MedGuideActivity activity;
  private final String message;

  MedGuideToastRunnable(MedGuideActivity paramMedGuideActivity, String paramString)
  {
    this.activity = paramMedGuideActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.activity.context, this.message, 0).show();
  }
}
