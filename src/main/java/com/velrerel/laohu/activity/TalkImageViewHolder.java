/*
 * Holds a talk-image cell's ImageView. TalkImageAdapter stores it as the view's tag for reuse.
 */
package com.velrerel.laohu.activity;

import android.widget.ImageView;

class TalkImageViewHolder {
    final TalkImageAdapter adapter;
    ImageView image;

    TalkImageViewHolder(TalkImageAdapter adapter) {
        this.adapter = adapter;
    }
}
