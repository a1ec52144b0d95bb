/*
 * Keeps the banner ImageView in the view's tag so BannerAdapter can reuse it when a view is
 * recycled.
 */
package com.velrerel.laohu.adapter.community;

import android.widget.ImageView;

class BannerViewHolder {
    ImageView imageView;

    final BannerAdapter adapter;

    BannerViewHolder(BannerAdapter adapter) {
        this.adapter = adapter;
    }
}
