/*
 * Passes a tap on a picture thumbnail back to the history adapter. The adapter opens the image
 * pager at that index over the record's full picture URL list.
 */
package com.velrerel.laohu.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.entity.IllnessRecordInfo;

class PicUrlsItemClickListener implements AdapterView.OnItemClickListener {

    private final IllnessRecordInfo info;

    final HistoryIllnessRecordItemAdapter adapter;

    PicUrlsItemClickListener(final HistoryIllnessRecordItemAdapter adapter, IllnessRecordInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {
        // The grid's adapter is built from this same list, so the tapped index is used directly as
        // the start index.
        adapter.imageBrower(index, info.getPic_urls());
    }
}
