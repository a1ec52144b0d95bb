/*
 * Opens the photo dialog for one thumbnail. It looks up the child view's current index in
 * imageGrid at click time, so the index stays correct after earlier photos are removed.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class PreviewPhotoClickListener implements View.OnClickListener {

    final IllnessRecordActivity activity;
    private final View childView;

    PreviewPhotoClickListener(final IllnessRecordActivity illnessRecordActivity, final View view) {
        activity = illnessRecordActivity;
        childView = view;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoDialog(activity.imageGrid.indexOfChild(childView));
    }

}
