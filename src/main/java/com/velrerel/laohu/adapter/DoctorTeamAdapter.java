/*
 * Lists doctor teams with a round logo, name and description per row, bound from
 * DoctorTeamDetailInfo items that callers put in the public list. Logos load through
 * ImageLoaderManager with options built once in the constructor, showing the default head drawable
 * while loading and on failure.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.DoctorTeamDetailInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.view.CircleImageView;

import java.util.ArrayList;

public class DoctorTeamAdapter extends BaseAdapter {
	/**
	 * Read by getCount and indexed by getView; call notifyDataSetChanged after changing it.
	 */
	public ArrayList<DoctorTeamDetailInfo> items;
	private Context context;
	private DisplayImageOptions imageOptions;

	public DoctorTeamAdapter(Context context) {
		super();
		this.context = context;
		items = new ArrayList<DoctorTeamDetailInfo>();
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
		DoctorTeamHolder holder;
		if (convertView == null) {
			holder = new DoctorTeamHolder(this);
			convertView = View.inflate(context, R.layout.doctor_team_search_item, null);
			holder.logoView = (CircleImageView) convertView.findViewById(R.id.doctor_team_search_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.doctor_team_search_name);
			holder.descView = (TextView) convertView.findViewById(R.id.doctor_team_search_desc);
			// The holder is kept as the tag, so later binds of this recycled row skip the
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (DoctorTeamHolder) convertView.getTag();
		}
		DoctorTeamDetailInfo info = (DoctorTeamDetailInfo) items.get(position);
		holder.descView.setText(info.getTeam_desc());
		holder.nameView.setText(info.getTeam_name());
		// Requested on every bind, so a recycled logo view is given this row's team image.
		ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, holder.logoView, info.getTeam_img());
		return convertView;
	}

}
