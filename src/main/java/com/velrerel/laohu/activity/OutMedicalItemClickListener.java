/*
 * Opens GuideActivity for the tapped overseas-care entry. It passes a CommonInfo built from the
 * entry's id and a fixed title as the serializable extra cat_info.
 */
package com.velrerel.laohu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.entity.OutMedicalInfo;
import com.velrerel.laohu.helper.ActivityHelper;

class OutMedicalItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OutMedicalActivity activity;

  OutMedicalItemClickListener(OutMedicalActivity paramOutMedicalActivity)
  {
    this.activity = paramOutMedicalActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Bundle localBundle = new Bundle();
    // The entry is read from activity.items by position, not from the adapter. Its id becomes a
    // string by appending "".
    CommonInfo localCommonInfo = new CommonInfo(((OutMedicalInfo)this.activity.items.get(paramInt)).getId() + "", "海外就医");
    localBundle.putSerializable("cat_info", localCommonInfo);
    ActivityHelper.gotoNextActivitySerializable(this.activity.context, GuideActivity.class, localBundle);
  }
}
