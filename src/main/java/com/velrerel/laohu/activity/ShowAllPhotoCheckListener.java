/*
 * Applies a photo's checkbox toggle to the shared selection: it enforces the maxSelectCount limit,
 * adds or removes the image in selectedImages, shows or hides the item's selected marker, and
 * refreshes the finish button's count before calling updateSelectedState.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velrerel.laohu.adapter.ToggleCallback;
import com.velrerel.laohu.utils.ImageItem;
import com.velrerel.laohu.utils.ImageSelectionConfig;
import com.velrerel.laohu.utils.ResourceUtils;

/**
 * 单选/多选监听
 */
class ShowAllPhotoCheckListener implements ToggleCallback {
    final ShowAllPhoto activity;
    
    ShowAllPhotoCheckListener(ShowAllPhoto activity) {
        this.activity = activity;
    }
    
    @Override
    public void onToggle(final ToggleButton toggleButton, final int position, boolean isChecked, Button runningFlag) {

        // Only a new check is refused at the limit; unchecking always goes through. With a limit
        // of 9, the tenth check is undone and a toast shown, and the list stays at 9.
        if (activity.selectedImages.size() >= ImageSelectionConfig.maxSelectCount && isChecked) {
            runningFlag.setVisibility(View.GONE);
            toggleButton.setChecked(false);
            Toast.makeText(activity, ResourceUtils.getStringByName("only_choose_num"), 200)
                    .show();
        } else {

            if (isChecked) {
                runningFlag.setVisibility(View.VISIBLE);
                // position is used as an index into the static allImages list.
                activity.selectedImages.add((ImageItem) ShowAllPhoto.allImages.get(position));
                // The label is the finish string followed by (selected/limit), for example (3/9)
                // with three picked out of nine.
                activity.finishButton.setText(ResourceUtils.getStringByName("finish") + "(" + activity.selectedImages.size() + "/"
                        + ImageSelectionConfig.maxSelectCount + ")");
            } else {
                runningFlag.setVisibility(View.GONE);
                // Removal matches by object, so the same ImageItem taken from allImages is what
                // leaves the list.
                activity.selectedImages.remove(ShowAllPhoto.allImages.get(position));
                activity.finishButton.setText(ResourceUtils.getStringByName("finish") + "(" + activity.selectedImages.size() + "/"
                        + ImageSelectionConfig.maxSelectCount + ")");
            }
            activity.updateSelectedState();
        }
    }
}
