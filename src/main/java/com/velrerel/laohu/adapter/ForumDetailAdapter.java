/*
 * Lists ForumDetailInfo items, each drawn by a ForumDetailView built in code rather than inflated
 * from XML. Callers fill the public items list. getView creates one view per new row, tags it with
 * its holder, and rebinds it through bindDetail on every call.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.view.ForumDetailView;

import java.util.ArrayList;

public class ForumDetailAdapter extends BaseAdapter {
	private Context context;
	public ArrayList items;

	public ForumDetailAdapter(Context context) {
		super();
		items = new ArrayList<>();
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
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
		ForumDetailViewHolder holder = null;
		if (view == null) {
			holder = new ForumDetailViewHolder(this);
			// The holder's view is also the row returned, so the tag on a recycled row gives back
			// the same ForumDetailView to rebind.
			holder.view = new ForumDetailView(context);
			view = holder.view;
			view.setTag(holder);
		} else {
			holder = (ForumDetailViewHolder) view.getTag();
		}
		holder.view.bindDetail((ForumDetailInfo) items.get(position));
		return view;
	}
}
