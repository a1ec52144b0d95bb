/*
 * Shows AreaInfo names with a letter header; an AreaIndexer built over the same list decides which
 * rows start a section. The header letter is the first character of the row's pinyin, upper-cased.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.AreaInfo;
import com.velrerel.laohu.view.AreaIndexer;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	/**
	 * Raw list; every element must be an AreaInfo, since getView casts it.
	 */
	private List items;
	private LayoutInflater inflater;
	private AreaIndexer sectionIndexer;

	public AreaAdapter(List items, Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.sectionIndexer = new AreaIndexer(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.area_item, null);
			holder = new AreaHolder(this);
			holder.letterView = (TextView) convertView.findViewById(R.id.area_sort_letter);
			holder.nameView = (TextView) convertView.findViewById(R.id.area_name);
			convertView.setTag(holder);
		} else {
			holder = (AreaHolder) convertView.getTag();
		}
		AreaInfo info = (AreaInfo) items.get(position);
		int section = sectionIndexer.getSectionChar(position);
		// show the letter only on the first item of its section
		if (sectionIndexer.getPositionForSection(section) == position) {
			holder.letterView.setVisibility(View.VISIBLE);
			// Pinyin must be non-null and non-empty, or toUpperCase or charAt(0) throws; "beijing"
			// shows "B".
			holder.letterView.setText(info.getPinyin().toUpperCase().charAt(0) + "");
		} else {
			// Hiding is needed because a recycled row may still show an earlier row's header.
			holder.letterView.setVisibility(View.GONE);
		}
		holder.nameView.setText(info.getName());

		return convertView;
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
		return position;
	}
}
