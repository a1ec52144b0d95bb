/*
 * Lists medicines with a name, producer and price in each row. Rows are inflated from
 * medicine_list_item and recycled through a MedicineViewHolder held in the row's tag. Every
 * getView call rebinds all three texts from the MedInfo at that index.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.MedInfo;

import java.util.ArrayList;

public class MedicineAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	public MedicineAdapter(Context context, ArrayList items) {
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
		return index;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup viewGroup) {
		MedicineViewHolder holder = null;
		if (null == convertView) {
			holder = new MedicineViewHolder(this);
			convertView = View.inflate(context, R.layout.medicine_list_item,
					null);
			// The name view is found by the id med_guide_name, the same id MedGuideAdapter uses in
			// its own layout.
			holder.nameView = (TextView) convertView
					.findViewById(R.id.med_guide_name);
			holder.producerView = (TextView) convertView
					.findViewById(R.id.med_guide_producer);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.med_guide_price);
			convertView.setTag(holder);
		} else {
			holder = (MedicineViewHolder) convertView.getTag();
		}

		// Every element must be a MedInfo, or these casts throw.
		holder.nameView.setText(((MedInfo) items.get(index)).getName());
		holder.producerView.setText(((MedInfo) items.get(index)).getProducer());
		holder.priceView.setText(((MedInfo) items.get(index)).getPrice());
		return convertView;
	}
}
