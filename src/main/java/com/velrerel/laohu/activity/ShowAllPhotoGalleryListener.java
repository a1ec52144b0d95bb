/*
 * Opens GalleryActivity to preview the current selection, reusing the activity's shared intent and
 * passing the bitmap list id and the selection as an ImageInfo list.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class ShowAllPhotoGalleryListener implements View.OnClickListener {
    final ShowAllPhoto activity;
    
    ShowAllPhotoGalleryListener(ShowAllPhoto activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // With nothing selected, the click does nothing.
        if (activity.selectedImages.size() > 0) {
            activity.intent.putExtra("position", "2");
            activity.intent.putExtra("curBitmapListId", activity.bitmapListId);
            activity.intent.putExtra("curImageInfoList", activity.toImageInfoList(activity.selectedImages));
            activity.intent.setClass(activity, GalleryActivity.class);
            activity.startActivity(activity.intent);
        }
    }
}
