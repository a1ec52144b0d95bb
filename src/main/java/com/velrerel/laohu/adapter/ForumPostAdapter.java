/*
 * Lists forum posts held as ForumDetailInfo in the public posts list, each drawn by a
 * ForumDetailView built in code. A new row's view is tagged with its holder. Every getView call,
 * new or recycled, rebinds it with bindDetail.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.view.ForumDetailView;

import java.util.ArrayList;

public class ForumPostAdapter extends BaseAdapter {
	private Context context;
	public ArrayList posts;

	public ForumPostAdapter(Context context) {
		super();
		this.context = context;
		posts = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return posts.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		ForumPostViewHolder holder = null;
		if (view == null) {
			holder = new ForumPostViewHolder(this);
			// The ForumDetailView serves as both the holder's view and the row itself, which is
			// why the tag can be set on it and read back from convertView.
			holder.view = new ForumDetailView(context);
			view = holder.view;
			view.setTag(holder);
		} else {
			holder = (ForumPostViewHolder) view.getTag();
		}
		holder.view.bindDetail((ForumDetailInfo) posts.get(position));
		return view;
	}
}
