/*
 * Shows the stored message as a short toast (duration 0 is Toast.LENGTH_SHORT), using
 * MedInfoListActivity's context field.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class MedInfoListToastRunnable
  implements Runnable
{
  final MedInfoListActivity activity;
  private final String message;

  MedInfoListToastRunnable(MedInfoListActivity paramMedInfoListActivity, String paramString)
  {
    this.activity = paramMedInfoListActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.activity.context, this.message, 0).show();
  }
}
