/*
 * Binds PlanInfo items to plan_progress_item rows, each showing an avatar, the plan name inside
 * 《》, a date field, a time field and a RoundProgressBar with its percent text. Each row's item box
 * carries the position as its tag along with both listeners, and the listeners read that tag to
 * find the plan.
 */
package com.velrerel.laohu.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.Date;

public class PlanProgressAdapter extends BaseAdapter{
	
	private Context context;
	private OnClickListener itemClickListener;
	private OnLongClickListener longClickListener;
	private ArrayList items;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	
	public PlanProgressAdapter(Context context,com.nostra13.universalimageloader.core.DisplayImageOptions options,OnClickListener itemClickListener, OnLongClickListener longClickListener, ArrayList items) {
		this.options = options;
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.longClickListener = longClickListener;
		// Held by reference. The owner edits it and calls notifyDataSetChanged, and every element
		// must be a PlanInfo.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		PlanProgressViewHolder holder;
		if (convertView == null) {
			holder = new PlanProgressViewHolder(this);
			// 获得组建布局
			convertView = View
					.inflate(context, R.layout.plan_progress_item, null);
			holder.view = convertView;

			holder.view.setTag(holder);

		} else {
			holder = (PlanProgressViewHolder) convertView
					.getTag();
		}
		
		// getTime must return a string that TimeHelper.getDateForString can parse. The resulting
		// Date is formatted twice, with sdf_Md and sdf_Hm, for the two time fields.
		Date date = TimeHelper.getDateForString(((PlanInfo)items.get(position)).getTime());
		String timeString = TimeHelper.sdf_Md.format(date);
		String timeString2 = TimeHelper.sdf_Hm.format(date);
		ImageView avatarIV = (ImageView)holder.view.findViewById(R.id.plan_progress_avatariv);
		ImageLoaderManager.getInstance(context).displayImageWithListener(options, avatarIV, ((PlanInfo)items.get(position)).getAvatarUrl());
		((TextView)holder.view.findViewById(R.id.plan_progress_plannametv)).setText("《"+((PlanInfo)items.get(position)).getName()+"》");
		((TextView)holder.view.findViewById(R.id.plan_progress_timetv)).setText(timeString);
		((TextView)holder.view.findViewById(R.id.plan_progress_timetv2)).setText(timeString2);
		LinearLayout layout = (LinearLayout)holder.view.findViewById(R.id.plan_progress_item_box);
		// Set on every bind so that a recycled row reports its current position to both listeners.
		layout.setTag(position);
		layout.setOnLongClickListener(longClickListener);
		layout.setOnClickListener(itemClickListener);
		// progress stays 0 when the percent is not a plain integer: "45" gives 45, while "45.5",
		// "abc" or null throw NumberFormatException. The percent text uses the raw string, so
		// "abc" still shows as "abc%" next to progress 0.
		int progress = 0;
		try {
			progress = Integer.parseInt(((PlanInfo)items.get(position)).getPercent());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		((RoundProgressBar)holder.view.findViewById(R.id.plan_progress_item_progress_roundbar)).setProgress(progress);
		((TextView)holder.view.findViewById(R.id.plan_progress_item_progress_right_tv)).setText(((PlanInfo)items.get(position)).getPercent()+"%");
		
		return holder.view;
	}
}
