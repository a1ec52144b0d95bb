/*
 * Reuses the activity's own intent, retargeted to ImageFile, so any extras it already carries are
 * passed on to that screen.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class GalleryOpenImageFileListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryOpenImageFileListener(GalleryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent.setClass(activity, ImageFile.class);
        activity.startActivity(activity.intent);
    }

}
