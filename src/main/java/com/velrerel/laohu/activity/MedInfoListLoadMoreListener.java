/*
 * Load-more hook for MedInfoListActivity's list: asks for more data by calling loadPage with 1.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class MedInfoListLoadMoreListener
  implements VoidCallback
{
  final MedInfoListActivity activity;

  MedInfoListLoadMoreListener(MedInfoListActivity paramMedInfoListActivity)
  {
    this.activity = paramMedInfoListActivity;
  }

  @Override
  public void onEvent()
  {
    this.activity.loadPage(1);
  }
}
