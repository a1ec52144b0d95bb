/*
 * Pull-to-refresh hook for MedInfoListActivity's list: reloads by calling loadPage with 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class MedInfoListRefreshListener
  implements NoArgCallback
{
  final MedInfoListActivity activity;

  MedInfoListRefreshListener(MedInfoListActivity paramMedInfoListActivity)
  {
    this.activity = paramMedInfoListActivity;
  }

  @Override
  public void onReady()
  {
    this.activity.loadPage(0);
  }
}
