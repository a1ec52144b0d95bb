/*
 * Shows MyIllnessRecordInfo records, one row inflated from my_illness_item per record, with ten
 * text fields copied from the record's getters. The caller's list is used directly. getItem goes
 * through getRecord, so both throw ClassCastException on an element that is not a record. Rows are
 * reused through an IllnessRecordViewHolder stored as the view tag.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.MyIllnessRecordInfo;

import java.util.ArrayList;

/**
 * 生病记录adapter
 *
 */
public class IllnessRecordAdapter extends BaseAdapter {
	/**
	 * Taken by reference from the constructor. A null list makes getCount throw
	 * NullPointerException.
	 */
	private ArrayList records = null;
	private Context context;

	public IllnessRecordAdapter(ArrayList items,Context context) {
		super();
		this.records = items;
		this.context = context;
	}
	
	/**
	 * Typed accessor over records. An index outside 0..size-1 throws IndexOutOfBoundsException
	 * from ArrayList.
	 */
	public MyIllnessRecordInfo getRecord(int position) {
		return (MyIllnessRecordInfo)records.get(position);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when records are added or removed ahead of a row.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		IllnessRecordViewHolder holder = null;
		// All ten TextViews are found once per inflated row and kept in the holder. A recycled row
		// reads them back from its tag.
		if (view == null) {
			view = View.inflate(context, R.layout.my_illness_item, null);
			holder = new IllnessRecordViewHolder(this);
			holder.detailView = (TextView) view.findViewById(R.id.my_illness_item_illnesDetail);
			holder.enterTimeView = (TextView) view.findViewById(R.id.my_illness_item_time_enter_hospital);
			holder.outTimeView = (TextView) view.findViewById(R.id.my_illness_item_time_outer_hospital);
			holder.inSituationView = (TextView) view.findViewById(R.id.my_illness_item_in_hospital_situation);
			holder.inDiagnosisView = (TextView) view.findViewById(R.id.my_illness_item_in_hospital_diagnoss);
			holder.checkView = (TextView) view.findViewById(R.id.my_illness_item_relative_check);
			holder.cureView = (TextView) view.findViewById(R.id.my_illness_item_cure_measure);
			holder.outSituationView = (TextView) view.findViewById(R.id.my_illness_item_out_hospital_situation);
			holder.outDiagnosisView = (TextView) view.findViewById(R.id.my_illness_item_out_hospital_diagnoss);
			holder.noticeView = (TextView) view.findViewById(R.id.my_illness_item_out_hospital_dionotice);
			view.setTag(holder);
		} else {
			holder = (IllnessRecordViewHolder) view.getTag();
		}
		// Every field is set again on each bind, so none of a recycled row's earlier text is left
		// unset.
		MyIllnessRecordInfo info = (MyIllnessRecordInfo) records.get(position);
		holder.detailView.setText(info.getIllnessDetail());
		holder.enterTimeView.setText(info.getTime_enter_hospital());
		holder.outTimeView.setText(info.getTime_outer_hospital());
		holder.inSituationView.setText(info.getIn_hospital_situation());
		holder.inDiagnosisView.setText(info.getIn_hospital_diagnoss());
		holder.checkView.setText(info.getRelative_check());
		holder.cureView.setText(info.getCure_measure());
		holder.outSituationView.setText(info.getOut_hospital_situation());
		holder.outDiagnosisView.setText(info.getOut_hospital_diagnoss());
		holder.noticeView.setText(info.getOut_hospital_notice());
		return view;
	}
	
	
}
