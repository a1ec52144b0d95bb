/*
 * Holds a grid cell's ImageView so that ImageGridAdapter skips findViewById when it reuses a view.
 */
package com.velrerel.laohu.activity;

import android.widget.ImageView;

class ImageGridViewHolder {
    final ImageGridAdapter adapter;

    /**
     * 显示图片.
     */
    ImageView imageView;

    ImageGridViewHolder(ImageGridAdapter imageGridAdapter) {
        adapter = imageGridAdapter;
    }
}
