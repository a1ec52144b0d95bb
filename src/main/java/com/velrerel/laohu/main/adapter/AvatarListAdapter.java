/*
 * Binds PlanQuestion items to avatar_list_item rows, each showing the asker's avatar loaded from
 * imgUrl and the question text. A row is inflated only when there is no view to recycle, and it is
 * reused through an AvatarViewHolder stored in the view's tag.
 */
package com.velrerel.laohu.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.main.model.PlanQuestion;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class AvatarListAdapter extends BaseAdapter{

	private Context context;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	/**
	 * Held by reference, not copied. The activity edits this list and calls notifyDataSetChanged,
	 * and every element must be a PlanQuestion.
	 */
	private ArrayList items;
	
	public AvatarListAdapter(Context context,com.nostra13.universalimageloader.core.DisplayImageOptions options ,ArrayList items) {
		this.context = context;
		this.options = options;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		AvatarViewHolder holder;
		if (convertView == null) {
			holder = new AvatarViewHolder(this);
			convertView = View
					.inflate(context, R.layout.avatar_list_item, null);
			holder.view = convertView;
			holder.view.setTag(holder);
		} else {
			holder = (AvatarViewHolder) convertView.getTag();
		}
		
		// The child views are looked up on every bind, because the holder keeps only the row's
		// root view.
		ImageView avatarView = (ImageView)holder.view.findViewById(R.id.avatar_answer_iv);
		ImageLoaderManager.getInstance(context).displayImageWithListener(options, avatarView, ((PlanQuestion)items.get(position)).getImgUrl());
		((TextView)holder.view.findViewById(R.id.avatar_answer_tv)).setText(((PlanQuestion)items.get(position)).getContent());
		return holder.view;
	}

}
