/*
 * Opens the ImageFile preview screen for the images picked in AlbumActivity. Each selected
 * ImageItem is copied into an ImageInfo pair of original path and thumbnail path. The list goes
 * out as an intent extra with the album's requestCode, which is also used as the request code for
 * the result.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.entity.ImageInfo;
import com.velrerel.laohu.utils.ImageItem;

import java.util.ArrayList;

class AlbumPreviewClickListener implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumPreviewClickListener(final AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ImageFile.class);
        ArrayList<ImageInfo> contentlist = new ArrayList<ImageInfo>();
        // The casts require every entry in selectedImages to be an ImageItem.
        for (int i = 0; i < activity.selectedImages.size(); i++) {
            contentlist.add(new ImageInfo(((ImageItem) activity.selectedImages.get(i)).path, // 原图路径
                    ((ImageItem) activity.selectedImages.get(i)).thumbnailPath)); // 缩略图路径
        }
        intent.putExtra("curBitmapListId", activity.requestCode);
        intent.putExtra("curImageInfoList", contentlist);
        activity.startActivityForResult(intent, activity.requestCode);
    }

}
