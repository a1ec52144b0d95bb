/*
 * Caches a grid cell's ImageView in the view's tag, so recycled cells skip findViewById.
 */
package com.velrerel.laohu.activity;

import android.widget.ImageView;

public class PhotoViewHolder {
        final SunLifeTalkSendActivity activity;

        public ImageView image;

        public PhotoViewHolder(SunLifeTalkSendActivity activity) {
            this.activity = activity;
        }
    }
