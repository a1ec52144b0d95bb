/*
 * Closes the gallery on click without setting a result here, so the caller gets whatever result
 * was set earlier, if any.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class GalleryFinishClickListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryFinishClickListener(GalleryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
