/*
 * Opens MedInfoListActivity for the tapped guide entry. It passes category "71", the entry's id as
 * p_id and a fixed title as extras through ActivityHelper.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.MedGuideInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class MedGuideItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MedGuideActivity activity;

  MedGuideItemClickListener(MedGuideActivity paramMedGuideActivity)
  {
    this.activity = paramMedGuideActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The entry comes from the AdapterView's own adapter, so the position is resolved against
    // whatever adapter the list view currently holds.
    MedGuideInfo localMedGuideInfo = (MedGuideInfo)paramAdapterView.getAdapter().getItem(paramInt);
    HashMap localHashMap = new HashMap();
    localHashMap.put("cat_id", "71");
    localHashMap.put("p_id", localMedGuideInfo.getId());
    localHashMap.put("title", "用药指南");
    ActivityHelper.gotoNextActivity(this.activity.context, MedInfoListActivity.class, localHashMap);
  }
}
