/*
 * Opens GuideWebActivity for a tapped guide entry through ActivityHelper, passing the entry's url
 * as "url" and the current category's name as "title_name". The item is read from the list's
 * adapter at the tapped position, so that adapter must return NavigationContentInfo objects.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class GuideItemClickListener implements AdapterView.OnItemClickListener {

    final GuideActivity activity;

    GuideItemClickListener(GuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationContentInfo contentInfo = (NavigationContentInfo) parent.getAdapter().getItem(position);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("url", contentInfo.getUrl());
        data.put("title_name", activity.categoryInfo.getName());
        ActivityHelper.gotoNextActivity(activity.context, GuideWebActivity.class, data);
    }

}
