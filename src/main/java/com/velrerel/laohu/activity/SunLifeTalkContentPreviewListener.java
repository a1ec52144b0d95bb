/*
 * Opens the picker dialog for a chosen image, looking up the view's index in imageGrid at click
 * time so the index stays correct after earlier images are removed.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class SunLifeTalkContentPreviewListener implements View.OnClickListener {
    final SunLifeTalkContentActivity activity;
    private final View view;
    
    SunLifeTalkContentPreviewListener(SunLifeTalkContentActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        activity.showPickerDialog(activity.imageGrid.indexOfChild(view));
    }
}
