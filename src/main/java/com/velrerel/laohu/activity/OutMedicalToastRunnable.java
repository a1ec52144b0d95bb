/*
 * Shows the stored message as a short toast (duration 0 is Toast.LENGTH_SHORT), using
 * OutMedicalActivity's context field.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class OutMedicalToastRunnable
  implements Runnable
{
  final OutMedicalActivity activity;
  private final String message;

  OutMedicalToastRunnable(OutMedicalActivity paramOutMedicalActivity, String paramString)
  {
    this.activity = paramOutMedicalActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.activity.context, this.message, 0).show();
  }
}
