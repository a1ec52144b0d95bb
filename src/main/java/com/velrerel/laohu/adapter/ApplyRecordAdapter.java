/*
 * Lists apply records: callers fill the public items list, and each row shows the record's add
 * time as a date plus a sentence built from the team name and a pass or reject word chosen by
 * isIs_pass. ApplyRecordHolder keeps the row's two text views in the view tag, so recycled rows
 * skip the lookups.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.ApplyRecordInfo;
import com.velrerel.laohu.utils.DateFormats;

import java.util.ArrayList;

public class ApplyRecordAdapter extends BaseAdapter {
	/**
	 * Filled by callers and indexed directly by getView, so every position it is asked for must
	 * exist; changes show after notifyDataSetChanged.
	 */
	public ArrayList<ApplyRecordInfo> items;
	private Context context;

	public ApplyRecordAdapter(Context context) {
		super();
		this.context = context;
		items = new ArrayList<ApplyRecordInfo>();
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
		ApplyRecordHolder holder;
		if (convertView == null) {
			holder = new ApplyRecordHolder(this);
			convertView = View.inflate(context, R.layout.apply_record_item, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.apply_record_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.apply_record_content);
			convertView.setTag(holder);
		} else {
			holder = (ApplyRecordHolder) convertView.getTag();
		}
		ApplyRecordInfo info = items.get(position);
		// the add time is given in seconds; an unparsable value leaves the date empty
		String dateStr = "";
		try {
			// Long.valueOf also throws NumberFormatException for a null add time, so that case
			// leaves the date empty too; an add time of "5" becomes 5000 ms before formatting.
			long time = Long.valueOf(info.getAddtime());
			dateStr = DateFormats.dateFormat.format(time * 1000L);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String recordTitle = items.get(position).isIs_pass() ? "通过" : "拒绝";
		// The team name, the pass or reject word and the fixed application phrase are joined with
		// single spaces.
		String recordContent = items.get(position).getTeam_name() + " " + recordTitle + " " + "您的签约申请";
		holder.timeView.setText(dateStr);
		holder.contentView.setText(recordContent);
		return convertView;
	}
}
