/*
 * Supplies a grid of exactly eight cells, each inflated from menu_grid_item and recycled through
 * MenuViewHolder. No data backs the grid: getItem returns null, every id is 0, and getView sets no
 * text. Each cell therefore shows whatever its layout defines.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrerel.laohu.R;

public class MenuGridAdapter extends BaseAdapter {
    private Context context;

    public MenuGridAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at 8 and does not depend on any data.
        return 8;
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
    public View getView(final int index, View convertView, ViewGroup viewGroup) {
        MenuViewHolder holder = null;
        if (null == convertView) {
            holder = new MenuViewHolder(this);
            convertView = View.inflate(context, R.layout.menu_grid_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.menu_grid_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.menu_grid_subtitle);
            holder.detailView = (TextView) convertView.findViewById(R.id.menu_grid_detail);
            convertView.setTag(holder);
        } else {
            // The holder is fetched, but nothing is written to its views.
            holder = (MenuViewHolder) convertView.getTag();
        }
        return convertView;
    }
}
