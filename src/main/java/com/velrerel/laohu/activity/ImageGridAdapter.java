/*
 * Feeds LeftMenuMyApplyDetailActivity's image grid from activity.imageUrls. The cell count follows
 * that list, and each cell loads its URL through the shared ImageLoaderManager using the
 * activity's imageOptions. Recycled cells reuse an ImageGridViewHolder kept in the view tag.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;

class ImageGridAdapter extends BaseAdapter {

    final LeftMenuMyApplyDetailActivity activity;

    ImageGridAdapter(final LeftMenuMyApplyDetailActivity leftMenuMyApplyDetailActivity) {
        activity = leftMenuMyApplyDetailActivity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed, so click handling reads imageUrls by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        if (convertView == null) {
            holder = new ImageGridViewHolder(this);
            convertView = View.inflate(activity.context, R.layout.sun_life_talk_item_img_view, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        // Loading also runs for recycled cells, so a reused ImageView is bound to the URL at this
        // position. The cast requires imageUrls to hold strings.
        ImageLoaderManager.getInstance(activity.context).displayImageWithListener(
                activity.imageOptions, holder.imageView,
                (String) activity.imageUrls.get(position));

        return convertView;
    }

}
