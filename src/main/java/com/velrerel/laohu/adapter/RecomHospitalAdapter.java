/*
 * Shows RecomHospitalInfo items, each as an image from the item's URL, a name and an address, in
 * rows inflated from recom_hospital_item. The list given to the constructor is used without
 * copying. Rows are recycled through a RecomHospitalViewHolder stored as the view tag, and item
 * ids are positions.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.RecomHospitalInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

/**
 * 推荐医院adapter
 *
 */
public class RecomHospitalAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	public RecomHospitalAdapter(Context context, ArrayList items) {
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
		// Ids follow positions, so they shift when items before a row are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecomHospitalViewHolder holder;
		// The three child views are found once per inflated row and kept in the holder. A recycled
		// row gets them from its tag.
		if (convertView == null) {
			holder = new RecomHospitalViewHolder(this);
			convertView = View.inflate(context, R.layout.recom_hospital_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.recom_hospital_item_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.recom_hospital_item_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.recom_hospital_item_address);
			convertView.setTag(holder);
		} else {
			holder = (RecomHospitalViewHolder) convertView.getTag();
		}
		// All three views are set on every bind, so a recycled row fully shows its new item. Each
		// element must be a RecomHospitalInfo, or the cast throws ClassCastException.
		ImageLoaderManager.getInstance(context).displayImage(holder.imageView,
				((RecomHospitalInfo) items.get(position)).getImgUrl());
		holder.nameView.setText(((RecomHospitalInfo) items.get(position)).getName());
		holder.addressView.setText(((RecomHospitalInfo) items.get(position)).getAddress());
		return convertView;
	}
	
	
}
