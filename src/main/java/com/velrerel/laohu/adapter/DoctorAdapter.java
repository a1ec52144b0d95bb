/*
 * Lists doctor search results with a photo, name, title, hospital and department. Each of the last
 * three is replaced by a "not available" text when empty. The two caller-supplied listeners are
 * shared by every row. Each row's team layout carries the doctor id as its tag and its detail
 * layout carries the whole DoctorDetailInfo, which is what tells one row's click from another.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.StringUtils;

import java.util.ArrayList;

public class DoctorAdapter extends BaseAdapter {
	/**
	 * Filled by callers; changes show after notifyDataSetChanged.
	 */
	public ArrayList<DoctorDetailInfo> items;
	private Context context;
	/**
	 * Built once and reused for every row: memory and disk caching, with the default head drawable
	 * while loading and on failure.
	 */
	private DisplayImageOptions imageOptions;
	private View.OnClickListener onTeamClick;
	private View.OnClickListener onDetailClick;
	
	public DoctorAdapter(Context context,View.OnClickListener onTeamClick,View.OnClickListener onDetailClick) {
		super();
		this.context = context;
		items = new ArrayList<DoctorDetailInfo>();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.defalut_img_head).showImageOnFail(R.drawable.defalut_img_head).build();
		this.onTeamClick=onTeamClick;
		this.onDetailClick=onDetailClick;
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
		DoctorHolder holder;
		if (convertView == null) {
			holder = new DoctorHolder(this);
			convertView = View.inflate(context, R.layout.doctor_search_item, null);
			holder.photoView = (ImageView) convertView.findViewById(R.id.doctor_search_photo);
			holder.nameView = (TextView) convertView.findViewById(R.id.doctor_search_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.doctor_search_title);
			holder.hospitalView = (TextView) convertView.findViewById(R.id.doctor_search_hospital);
			holder.departmentView = (TextView) convertView.findViewById(R.id.doctor_search_department);
			holder.teamLayout=(LinearLayout)convertView.findViewById(R.id.doctor_search_team_layout);
			holder.detailLayout=(LinearLayout)convertView.findViewById(R.id.doctor_search_detail_layout);
			convertView.setTag(holder);
		} else {
			holder = (DoctorHolder) convertView.getTag();
		}
		DoctorDetailInfo info = (DoctorDetailInfo) items.get(position);
		// Requested on every bind, so a recycled photo view is given this row's image address.
		ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, holder.photoView, info.getD_user_img());
		String department_name = info.getDepartment_name();
		holder.departmentView.setText(StringUtils.isEmpty(department_name) ? "科室暂无" : department_name);
		// The user name has no fallback and is shown as given.
		holder.nameView.setText(info.getUser_name());
		String hospital_name = info.getHospital_name();
		holder.hospitalView.setText(StringUtils.isEmpty(hospital_name) ? "医院暂无" : hospital_name);
		String staff_name_name = info.getStaff_name_name();
		holder.titleView.setText(StringUtils.isEmpty(staff_name_name) ? "职称暂无" : staff_name_name);
		
		// Tags and listeners are reset on every bind, because a recycled row's layouts still hold
		// the previous doctor's id and info.
		holder.teamLayout.setTag(info.getId());
		holder.teamLayout.setOnClickListener(onTeamClick);
		holder.detailLayout.setTag(info);
		holder.detailLayout.setOnClickListener(onDetailClick);
		return convertView;
	}

}
