/*
 * Keeps the name and type views of one medicine guide row for reuse.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class MedGuideViewHolder {

    TextView nameView;

    TextView typeView;

    final MedGuideAdapter adapter;

    MedGuideViewHolder(final MedGuideAdapter adapter) {
        this.adapter = adapter;
    }
}
