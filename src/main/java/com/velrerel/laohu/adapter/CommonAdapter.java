/*
 * Lists CommonInfo items by name, one text view per row, reusing recycled rows through a
 * CommonHolder kept in the view tag.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.CommonInfo;

import java.util.ArrayList;

public class CommonAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the caller's list itself, not a copy. Every element must be a CommonInfo, and later
	 * changes appear after notifyDataSetChanged.
	 */
	private ArrayList items;

	public CommonAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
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
		// Ids are just positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonHolder holder;
		if (convertView == null) {
			holder = new CommonHolder(this);
			convertView = View.inflate(context, R.layout.common_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.common_name);
			convertView.setTag(holder);
		} else {
			holder = (CommonHolder) convertView.getTag();
		}
		CommonInfo info = (CommonInfo) items.get(position);
		holder.nameView.setText(info.getName());
		return convertView;
	}

}
