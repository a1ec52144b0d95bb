/*
 * Holds the views of one album grid cell, plus a reference back to the adapter, so a recycled cell
 * does not need its children looked up again.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

    public ImageView thumbnailView;

    public ImageView selectedView;

    public ImageView checkView;

    public TextView nameView;

    public TextView countView;

    final AlbumGridAdapter adapter;

    AlbumViewHolder(final AlbumGridAdapter adapter) {

        this.adapter = adapter;
    };

}
