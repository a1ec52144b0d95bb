/*
 * Each row inflates plan_item with both boxes. Mode "0" fills main_plan_box with a time, the text
 * and a state icon, and mode "1" fills clock_box with a running number, the text and a switch
 * icon. In both modes the text view gets titleClickListener, and the state or switch box gets
 * itemClickListener with the row position as its tag.
 */
package com.velrerel.laohu.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.main.model.AnswerItem;

import java.util.ArrayList;

/**
 * Shows AnswerItem rows in one of two layouts picked by mode. Both layouts are inside plan_item, and
 * the one not in use is hidden.
 */
public class PlanAdapter extends BaseAdapter{
	
	private Context context;
	private OnClickListener itemClickListener;
	private OnClickListener titleClickListener;
	private ArrayList items;
	/**
	 * Compared with equals, so it must not be null. Any value other than "0" or "1" leaves the row
	 * exactly as it was inflated or recycled.
	 */
	private String mode;
	
	public PlanAdapter(Context context, OnClickListener titleClickListener,
			OnClickListener itemClickListener,ArrayList items,String mode) {
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.titleClickListener = titleClickListener;
		// The caller's list is stored by reference. Whoever changes it must call
		// notifyDataSetChanged. Every element must be an AnswerItem, because getView casts to it.
		this.items = items;
		this.mode = mode;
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
		PlanViewHolder holder;
		// plan_item is inflated only when there is no view to recycle. Otherwise the holder comes
		// back from the view's tag.
		if (convertView == null) {
			holder = new PlanViewHolder(this);
			convertView = View
					.inflate(context, R.layout.plan_item, null);
			holder.view = convertView;
			holder.view.setTag(holder);
		}else {
			holder = (PlanViewHolder) convertView.getTag();
		}
		
		// Both boxes get their visibility on every bind. The time is hour and minute joined with a
		// colon as returned, with no padding added here. The state box's tag is reset to the
		// position so that itemClickListener reads the row being shown.
		if(mode.equals("0")){//如果是“我的计划”
			((LinearLayout)holder.view.findViewById(R.id.main_plan_box)).setVisibility(View.VISIBLE);
			((LinearLayout)holder.view.findViewById(R.id.clock_box)).setVisibility(View.GONE);
			
			((TextView)holder.view.findViewById(R.id.main_plan_timetv)).setText(((AnswerItem)items.get(position)).getHour()+":"+((AnswerItem)items.get(position)).getMinute());
			((TextView)holder.view.findViewById(R.id.main_plan_nametv)).setText(((AnswerItem)items.get(position)).getContent());
			((TextView)holder.view.findViewById(R.id.main_plan_nametv)).setOnClickListener(titleClickListener);
			
			((LinearLayout)holder.view.findViewById(R.id.main_plan_state_box)).setTag(position);
			((LinearLayout)holder.view.findViewById(R.id.main_plan_state_box)).setOnClickListener(itemClickListener);
			// State "0" shows clock_03 and any other state shows clock_05. getStatus must not
			// return null.
			if (((AnswerItem)items.get(position)).getStatus().equals("0")) {
				((ImageView)holder.view.findViewById(R.id.main_plan_iv)).setImageResource(R.drawable.clock_03);
			}else {
				((ImageView)holder.view.findViewById(R.id.main_plan_iv)).setImageResource(R.drawable.clock_05);
			}
			
		}else if (mode.equals("1")) {//如果是“时钟”
			((LinearLayout)holder.view.findViewById(R.id.main_plan_box)).setVisibility(View.GONE);
			((LinearLayout)holder.view.findViewById(R.id.clock_box)).setVisibility(View.VISIBLE);
			
			((TextView)holder.view.findViewById(R.id.clock_timetv)).setText(position+1+".");
			((TextView)holder.view.findViewById(R.id.clock_contenttv)).setText(((AnswerItem)items.get(position)).getContent());
			((TextView)holder.view.findViewById(R.id.clock_contenttv)).setOnClickListener(titleClickListener);
			
			((LinearLayout)holder.view.findViewById(R.id.clock_switchbox)).setTag(position);
			((LinearLayout)holder.view.findViewById(R.id.clock_switchbox)).setOnClickListener(itemClickListener);
			
			// In mode "1" one is added to the position before the dot is appended, so position 0
			// shows "1." and position 9 shows "10.". The switch box's tag and listener are set on
			// every bind, so a recycled row reports its current position.
			if (((AnswerItem)items.get(position)).getStatus().equals("0")) {
				((ImageView)holder.view.findViewById(R.id.clock_switchiv)).setImageResource(R.drawable.clock_03);
			}else {
				((ImageView)holder.view.findViewById(R.id.clock_switchiv)).setImageResource(R.drawable.clock_05);
			}
			
		}
		// The row is returned in every mode. A mode other than "0" or "1" returns it without
		// setting any of its fields.
		return holder.view;
	}
}
