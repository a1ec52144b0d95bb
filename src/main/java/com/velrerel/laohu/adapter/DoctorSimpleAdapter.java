/*
 * Shows recommended doctors as a photo, name and title per row, from a public items list that
 * callers fill. Photos load through ImageLoaderManager with shared options that cache in memory
 * and on disk and show the default head while loading or on failure.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class DoctorSimpleAdapter extends BaseAdapter {
	/**
	 * getView indexes this list directly, so changes need notifyDataSetChanged before the list
	 * view asks for new positions.
	 */
	public ArrayList<DoctorDetailInfo> items;
	private Context context;
	private DisplayImageOptions imageOptions;
	
	public DoctorSimpleAdapter(Context context) {
		super();
		this.context = context;
		items = new ArrayList<DoctorDetailInfo>();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.defalut_img_head).showImageOnFail(R.drawable.defalut_img_head).build();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorSimpleHolder holder;
		if (convertView == null) {
			holder = new DoctorSimpleHolder(this);
			convertView = View.inflate(context, R.layout.doctor_recommend_item, null);
			holder.photoView = (ImageView) convertView.findViewById(R.id.doctor_recommend_photo);
			holder.nameView = (TextView) convertView.findViewById(R.id.doctor_recommend_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.doctor_recommend_title);
			convertView.setTag(holder);
		} else {
			holder = (DoctorSimpleHolder) convertView.getTag();
		}
		DoctorDetailInfo info = items.get(position);
		// Requested on every bind, so a recycled photo view is given this row's image address.
		ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, holder.photoView, info.getD_user_img());
		holder.nameView.setText(info.getUser_name());
		// There is no fallback text here, so a null or empty title leaves the view blank.
		holder.titleView.setText(info.getStaff_name_name());
		return convertView;
	}

}
