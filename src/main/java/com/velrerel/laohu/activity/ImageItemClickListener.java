/*
 * Opens the full-screen image pager when a grid image is tapped. It passes the activity's whole
 * imageUrls list and the tapped position, so ImagePagerActivity can start at that image.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final LeftMenuMyApplyDetailActivity activity;

    ImageItemClickListener(final LeftMenuMyApplyDetailActivity leftMenuMyApplyDetailActivity) {
        activity = leftMenuMyApplyDetailActivity;
    }

    protected void openImagePager(int position, ArrayList imageUrls) {
        Intent intent = new Intent(activity.context, ImagePagerActivity.class);
        // The raw ArrayList is sent as a Serializable extra under image_urls. image_index is the
        // zero-based position of the tapped cell.
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        activity.context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        openImagePager(position, activity.imageUrls);
    }
}
