/*
 * Load-more hook for MedGuideActivity's list: asks for more data by calling loadPage with 1.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class MedGuideLoadMoreListener
  implements VoidCallback
{
  final MedGuideActivity activity;

  MedGuideLoadMoreListener(MedGuideActivity paramMedGuideActivity)
  {
    this.activity = paramMedGuideActivity;
  }

  @Override
  public void onEvent()
  {
    this.activity.loadPage(1);
  }
}
