/*
 * Removes one photo from IllnessRecordActivity. The imageList entry at the child view's current
 * grid index goes first, then the view itself.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class RemovePhotoClickListener implements View.OnClickListener {

    final IllnessRecordActivity activity;
    private final View childView;

    RemovePhotoClickListener(final IllnessRecordActivity illnessRecordActivity, View view) {
        activity = illnessRecordActivity;
        childView = view;
    }

    @Override
    public void onClick(View v) {
        // imageList entries must line up with the grid's first children. The list is trimmed while
        // the view is still in the grid, because indexOfChild returns -1 once the view is removed.
        activity.imageList.remove(activity.imageGrid.indexOfChild(childView));
        activity.imageGrid.removeViewAt(activity.imageGrid.indexOfChild(childView));
        // 显示ImageButton
        activity.addImageButton.setVisibility(View.VISIBLE);
    }

}
