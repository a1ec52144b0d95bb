/*
 * Keeps the title, subtitle and detail views of one menu grid cell for reuse.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class MenuViewHolder {

    TextView titleView;

    TextView subtitleView;

    TextView detailView;

    final MenuGridAdapter adapter;

    MenuViewHolder(final MenuGridAdapter adapter) {
        this.adapter = adapter;
    }
}
