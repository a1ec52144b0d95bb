/*
 * Removes one chosen image by taking its path and its view out at the view's index, then shows the
 * add button again.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class SunLifeTalkContentRemoveImageListener implements View.OnClickListener {
    final SunLifeTalkContentActivity activity;
    private final View view;
    
    SunLifeTalkContentRemoveImageListener(SunLifeTalkContentActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        // 移除已选图片
        activity.selectedImagePaths.remove(activity.imageGrid.indexOfChild(view));
        activity.imageGrid.removeViewAt(activity.imageGrid.indexOfChild(view));
        activity.addImageButton.setVisibility(View.VISIBLE);
    }
}
