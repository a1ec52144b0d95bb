/*
 * Opens the image pager at the tapped position over the post's imageUrls, so the position indexes
 * that list.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

class SunLifeTalkContentItemClickListener implements AdapterView.OnItemClickListener {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentItemClickListener(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openImagePager(position, activity.imageUrls);
    }
}
