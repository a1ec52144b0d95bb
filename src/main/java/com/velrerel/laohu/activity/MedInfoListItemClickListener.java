/*
 * Opens GuideWebActivity for the tapped medicine entry, passing its url and a fixed title_name as
 * extras.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.MedInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class MedInfoListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MedInfoListActivity activity;

  MedInfoListItemClickListener(MedInfoListActivity paramMedInfoListActivity)
  {
    this.activity = paramMedInfoListActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The entry comes from the AdapterView's own adapter at the tapped position, so the position
    // matches whatever adapter the list view holds.
    MedInfo localMedInfo = (MedInfo)paramAdapterView.getAdapter().getItem(paramInt);
    HashMap localHashMap = new HashMap();
    localHashMap.put("url", localMedInfo.getUrl());
    localHashMap.put("title_name", "用药指南");
    ActivityHelper.gotoNextActivity(this.activity.context, GuideWebActivity.class, localHashMap);
  }
}
