/*
 * Lists a post's images from activity.imageUrls, one cell per URL. Each URL is loaded into a
 * recycled ImageView through ImageLoaderManager with the activity's postImageOptions. getItem and
 * getItemId return null and 0, so only the count and the views come from the data.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;

class TalkImageAdapter extends BaseAdapter{

    final SunLifeTalkContentActivity activity;

    TalkImageAdapter(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }

    @Override
		public int getCount() {
			// The count follows imageUrls directly, so that list must change before the adapter is
			// notified.
			return activity.imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            TalkImageViewHolder holder;
			if (convertView == null) {
				holder = new TalkImageViewHolder(this);
                // Inflated with a null parent, so no parent is used to build the root's layout
                // parameters.
                convertView = View.inflate(activity, R.layout.talk_image_item, null);
				holder.image = (ImageView) convertView.findViewById(R.id.talk_post_image_img);
				convertView.setTag(holder);
			} else {
                holder = (TalkImageViewHolder) convertView.getTag();
			}
			// The image is set for new and recycled cells alike, so a reused cell shows the URL
			// for its new position.
			ImageLoaderManager.getInstance(activity.context).displayImageWithListener(activity.postImageOptions, holder.image,
					(String) activity.imageUrls.get(position));
			return convertView;
		}

    }
