/*
 * Lists ForumReplyInfo replies, each drawn by a ForumReplyView created in code. Every bind passes
 * the reply, its position and the hostView given at construction to bind, with the last two
 * arguments null. Callers fill the public replies list.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.view.ForumReplyView;

import java.util.ArrayList;

public class ForumReplyAdapter extends BaseAdapter {
	private Context context;
	private View hostView;
	public ArrayList replies;

	public ForumReplyAdapter(Context context, View hostView) {
		super();
		this.hostView = hostView;
		replies = new ArrayList<>();
		this.context = context;
	}

	@Override
	public int getCount() {
		return replies.size();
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
		ForumReplyViewHolder holder = null;
		if (view == null) {
			holder = new ForumReplyViewHolder(this);
			holder.view = new ForumReplyView(context);
			// The tag goes on the new ForumReplyView, which is the view getView returns. A later
			// convertView therefore carries this holder.
			holder.view.setTag(holder);
		} else {
			holder = (ForumReplyViewHolder) view.getTag();
		}
		holder.view.bind((ForumReplyInfo) replies.get(position),
				position, hostView, null, null);
		return holder.view;
	}

}
