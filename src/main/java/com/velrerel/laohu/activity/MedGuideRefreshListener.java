/*
 * Pull-to-refresh hook for MedGuideActivity's list: reloads by calling loadPage with 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class MedGuideRefreshListener
  implements NoArgCallback
{
  final MedGuideActivity activity;

  MedGuideRefreshListener(MedGuideActivity paramMedGuideActivity)
  {
    this.activity = paramMedGuideActivity;
  }

  @Override
  public void onReady()
  {
    this.activity.loadPage(0);
  }
}
