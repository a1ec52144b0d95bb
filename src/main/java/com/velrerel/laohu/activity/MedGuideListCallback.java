/*
 * Parses one page of guide entries from a server reply into MedGuideActivity.pageData, then sends
 * message 1001 so that MedGuideHandler calls updateList. If code cannot be read, the list's
 * indicators are stopped, an error is shown and no message is sent.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.MedGuideInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class MedGuideListCallback
  implements HttpCallback
{
  final MedGuideActivity activity;

  MedGuideListCallback(MedGuideActivity paramMedGuideActivity)
  {
    this.activity = paramMedGuideActivity;
  }

  @Override
  public void onResponse(String paramString)
  {
    String str;
    try
    {
      str = JsonUtils.getStringFromJson(paramString, "code");
    }
    catch (Exception localException)
    {
      // A nonzero loadMode means a load-more request, so page is stepped back by one; a refresh
      // keeps its page.
      if (this.activity.loadMode != 0)
      {
        this.activity.page--;
      }
      this.activity.listView.stopRefresh();
      this.activity.listView.stopLoadMore();
      this.activity.showMessage("访问服务器失败");
      return;
    }
    // pageData is cleared on every readable reply, so it holds only this page. Any code other than
    // "1" leaves it empty yet still triggers updateList.
    this.activity.pageData.clear();
    if (str.equals("1"))
    {
      String str2 = JsonUtils.getStringFromJson(paramString, "data");
      ArrayList localArrayList = JsonUtils.parseJsonArray(str2);
      for (int i = 0; i < localArrayList.size(); i++)
      {
        MedGuideInfo localMedGuideInfo = new MedGuideInfo((JSONObject)localArrayList.get(i));
        this.activity.pageData.add(localMedGuideInfo);
      }
    }
    else
    {
      str.equals("0");
    }
    this.activity.handler.sendEmptyMessage(1001);
  }
}
