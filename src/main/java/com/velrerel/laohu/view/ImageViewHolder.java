/*
 * Holds the image view of one grid cell, kept as that cell's tag by ImageGridAdapter.
 */
package com.velrerel.laohu.view;

import android.widget.ImageView;

class ImageViewHolder
{
    final ImageGridAdapter adapter;
    ImageView imageView;

    ImageViewHolder(ImageGridAdapter imagegridadapter)
    {
        super();
        adapter = imagegridadapter;
    }
}
