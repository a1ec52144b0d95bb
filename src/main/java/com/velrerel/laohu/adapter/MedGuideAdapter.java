/*
 * Lists medicine guide entries, showing each MedGuideInfo's name and type in a row inflated from
 * medicine_guide_item. Rows are recycled through a MedGuideViewHolder kept in the view's tag, so
 * the lookups run only when a row is first inflated.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.MedGuideInfo;

import java.util.ArrayList;

public class MedGuideAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	public MedGuideAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		// The caller's list is stored, not copied, so the rows follow later changes once the
		// adapter is notified.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// A row's id equals its position.
		return index;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup viewGroup) {
		MedGuideViewHolder holder = null;
		if (null == convertView) {
			holder = new MedGuideViewHolder(this);
			convertView = View.inflate(context, R.layout.medicine_guide_item,
					null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.med_guide_name);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.med_guide_type);
			convertView.setTag(holder);
		} else {
			holder = (MedGuideViewHolder) convertView.getTag();
		}

		// Every element must be a MedGuideInfo, or this cast throws.
		holder.nameView.setText(((MedGuideInfo) items.get(index)).getName());
		holder.typeView.setText(((MedGuideInfo) items.get(index)).getType());
		return convertView;
	}
}
