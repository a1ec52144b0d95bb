/*
 * Confirms the photo selection: it turns selectedImages into ImageInfo objects, returns them to
 * the caller under "imageInfoList" with result code 100, and finishes.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.entity.ImageInfo;
import com.velrerel.laohu.utils.ImageItem;

import java.util.ArrayList;

class ShowAllPhotoConfirmListener implements View.OnClickListener {
    final ShowAllPhoto activity;
    
    ShowAllPhotoConfirmListener(ShowAllPhoto activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Disabling clicks first keeps a second tap from building and sending the result again
        // while the activity closes.
        activity.finishButton.setClickable(false);

        activity.intent = new Intent();
        
        // Each selected path and thumbnail path is copied into an ImageInfo. An empty selection still returns
        // an empty list.
        ArrayList<ImageInfo> list = new ArrayList<ImageInfo>();
        for (int i = 0; i < activity.selectedImages.size(); i++) {
            list.add(new ImageInfo(((ImageItem) activity.selectedImages.get(i)).path, ((ImageItem) activity.selectedImages.get(i)).thumbnailPath));
        }
        activity.intent.putExtra("imageInfoList", list);
        // A caller reading this result has to check for code 100, which differs from RESULT_OK.
        activity.setResult(100, activity.intent);
        activity.finish();
    }
}
