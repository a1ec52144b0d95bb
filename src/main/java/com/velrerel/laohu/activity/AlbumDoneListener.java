/*
 * Returns the album selection to the caller when the done control is clicked. Each selected item's
 * path and thumbnail path are copied into an ImageInfo list, which is put under "imageInfoList"
 * with result code 100, and then the activity finishes. An empty selection still returns an empty
 * list.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.entity.ImageInfo;
import com.velrerel.laohu.utils.ImageItem;

import java.util.ArrayList;

class AlbumDoneListener implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumDoneListener(AlbumActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
        for (int k = 0; k < activity.selectedImages.size(); k++) {
            infos.add(new ImageInfo(((ImageItem) activity.selectedImages.get(k)).path,
                    ((ImageItem) activity.selectedImages.get(k)).thumbnailPath));
        }
        i.putExtra("imageInfoList", infos);
        activity.setResult(100, i);
        activity.finish();
    }

}
