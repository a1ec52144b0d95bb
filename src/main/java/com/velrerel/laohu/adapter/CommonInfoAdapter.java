/*
 * Lists CommonInfo entries and shows only each entry's name, in rows inflated from
 * common_info_item. The list passed in is kept by reference and never copied. getView reuses rows
 * through a CommonInfoViewHolder stored as the view's tag.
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

/**
 * 常见咨询adapter
 *
 */
public class CommonInfoAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	public CommonInfoAdapter(Context context, ArrayList items) {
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
		// Ids are list positions, so a row's id changes when items are inserted or removed ahead
		// of it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonInfoViewHolder holder;
		// A new row is inflated and its name TextView is looked up once. A recycled row gets the
		// holder back from its tag, so findViewById is not repeated.
		if (convertView == null) {
			holder = new CommonInfoViewHolder(this);
			convertView = View.inflate(context, R.layout.common_info_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.common_info_item_name);
			convertView.setTag(holder);
		} else {
			holder = (CommonInfoViewHolder) convertView.getTag();
		}
		
		// Every element must be a CommonInfo, or this cast throws ClassCastException.
		holder.nameView.setText(((CommonInfo) items.get(position)).getName());
		return convertView;
	}
	
	
}
