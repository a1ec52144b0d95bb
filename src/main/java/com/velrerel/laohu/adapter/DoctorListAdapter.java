/*
 * Shows DoctorSimInfo rows with an avatar, names, hospital address, department and illness type,
 * and adds a checkbox to each row in edit mode. Callers fill the public doctors list, toggle
 * editable and read checkedStates directly. getView only seeds a false entry for positions it has
 * not seen before. Avatars load through ImageLoaderManager, with a fixed placeholder shown while
 * loading and on failure.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.DoctorSimInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorListAdapter extends BaseAdapter {
	Context context;
	public ArrayList doctors;
	/**
	 * When true, getView shows the checkboxes and gives avatars a click listener. The change only
	 * reaches a row the next time that row is bound.
	 */
	public boolean editable = false;
	/**
	 * Maps a row position (a boxed Integer) to its Boolean checked state. Entries are created
	 * lazily in getView, and only while editable is true.
	 */
	public HashMap checkedStates;
	private DisplayImageOptions displayOptions;
	private AdapterMarker listener;

	public DoctorListAdapter(Context context) {
		super();
		this.context = context;
		doctors = new ArrayList();
		// Built once and shared by every row. Images are cached in memory and on disk, and
		// not_head_icon is shown while a load runs or after it fails.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.not_head_icon)
				.showImageOnFail(R.drawable.not_head_icon).build();
		checkedStates = new HashMap();
	}

	
	
	public void setListener(AdapterMarker listener) {
		this.listener = listener;
	}



	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		// Callers read rows through doctors directly. getItem gives null and getItemId gives 0 for
		// every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DoctorViewHolder holder = null;
		if (view == null) {
			holder = new DoctorViewHolder(this);
			view = View.inflate(context, R.layout.doctor_item_info, null);
			holder.image = (ImageView) view.findViewById(R.id.doctor_item_info_img);
			holder.name = (TextView) view.findViewById(R.id.doctor_item_info_name);
			holder.phone = (TextView) view.findViewById(R.id.doctor_item_info_phone);
			holder.time = (TextView) view.findViewById(R.id.recom_hospital_item_name);
			holder.status = (TextView) view.findViewById(R.id.doctor_item_info_status);
			holder.checkBox = (CheckBox) view
					.findViewById(R.id.fav_item_info_check);
			holder.remark = (TextView) view.findViewById(R.id.doctor_item_info_remark);
			view.setTag(holder);
		} else {
			holder = (DoctorViewHolder) view.getTag();
		}
		DoctorSimInfo doctor = (DoctorSimInfo) doctors.get(position);
		// In edit mode each bind attaches a new DoctorClickListener for the current position, so a
		// recycled row never keeps the listener of its former position.
		if (editable) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.image.setOnClickListener(new DoctorClickListener(this, position));
			// A position shown for the first time, say 3, gets the entry 3 -> false. Because of
			// this, the unboxing cast on the Boolean below never meets null.
			if (!checkedStates.containsKey(position)) {
				checkedStates.put(position, false);
			}

			holder.checkBox.setChecked((Boolean) checkedStates.get(position));
		} else {
			holder.checkBox.setVisibility(View.GONE);
			// Outside edit mode the checkbox is removed from the layout and the avatar stops
			// taking clicks.
			holder.image.setClickable(false);
		}
		ImageLoaderManager.getInstance(context).displayImageWithListener(
				displayOptions, holder.image, doctor.getD_user_img());
		holder.name.setText(doctor.getUser_name());
		holder.phone.setText(doctor.getStaff_name());
		holder.time.setText(doctor.getHospital_add());
		String department = doctor.getDepartment_name();
		// An empty department or illness type shows a fixed placeholder text instead of a blank
		// field.
		holder.status.setText(StringUtils.isEmpty(department) ? "科室暂无" : department);
		holder.remark.setText(StringUtils.isEmpty(doctor.getIllness_type()) ? "暂无" : doctor.getIllness_type());
		return view;
	}

}
