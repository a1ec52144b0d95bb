/*
 * Keeps the inflated page so PicGalleryAdapter can reuse it through the view's tag.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class PicGalleryViewHolder {

    View imageView;
    final PicGalleryAdapter adapter;

    PicGalleryViewHolder(PicGalleryAdapter adapter) {

        this.adapter = adapter;
    }

}
