/*
 * Fills a grid with eight cells, each inflated from grid_menu_item and recycled through a
 * GridItemViewHolder tag. The ten text views are looked up and cached, but getView sets no text or
 * data. Every cell therefore shows the layout as inflated, and position is not used.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;

public class GridMenuAdapter extends BaseAdapter
{
	private Context context;
	
	public GridMenuAdapter(Context context)
	{
		this.context = context;
	}

	public int getCount() {
		// Fixed count; no data source backs the grid.
		return 8;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View view, ViewGroup parent) {
		GridItemViewHolder holder;
		if (view == null) {
			holder = new GridItemViewHolder(this);
			view = View.inflate(this.context, R.layout.grid_menu_item, null);
			// Lookups run only when a new cell is inflated; recycled cells reuse the cached
			// references.
			holder.text1 = ((TextView)view.findViewById(R.id.popular_community));
			holder.text2 = ((TextView)view.findViewById(R.id.latest_community));
			holder.text3 = ((TextView)view.findViewById(R.id.popular_treaty));
			holder.text4 = ((TextView)view.findViewById(R.id.latest_treaty));
			holder.text5 = ((TextView)view.findViewById(R.id.popular_other_information));
			holder.text6 = ((TextView)view.findViewById(R.id.latest_other_information));
			holder.text7 = ((TextView)view.findViewById(R.id.popular_sun));
			holder.text8 = ((TextView)view.findViewById(R.id.latest_sun));
			holder.text9 = ((TextView)view.findViewById(R.id.popular_client));
			holder.text10 = ((TextView)view.findViewById(R.id.latest_client));
			view.setTag(holder);
		} else {
			holder = (GridItemViewHolder)view.getTag();
		}
		return view;
	}
}
