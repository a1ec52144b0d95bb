/*
 * Shows navigation tabs as rows from the navigation edit layout, each a title whose tag holds the
 * item's id, with the tip view hidden. Every title shares one click listener supplied by the
 * caller, which can read the tag to tell which tab was tapped.
 */
package com.velrerel.laohu.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.community.NavigationInfo;

import java.util.List;

public class NavigationTabAdapter extends BaseAdapter {
    private Context context;
    private View.OnClickListener clickListener;
    private List items;

    public NavigationTabAdapter(Context context, List items, View.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.clickListener = listener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout;
        if (convertView == null) {
            relativeLayout = (RelativeLayout) View.inflate(context, R.layout.navigation_edit_item, null);
        } else {
            // Recycled rows are cast straight back, so convertView must be a row this adapter
            // built from the same layout.
            relativeLayout = (RelativeLayout) convertView;
        }

        TextView title = (TextView) relativeLayout.findViewById(R.id.title);
        View separateLineView = relativeLayout.findViewById(R.id.tip);
        title.setText(((NavigationInfo) items.get(position)).getTitle());
        title.setTag(((NavigationInfo) items.get(position)).getId());
        // The tip is always hidden here, while SelectableNavigationAdapter uses the same layout
        // with the tip shown.
        separateLineView.setVisibility(View.INVISIBLE);
        title.setOnClickListener(clickListener);

        return relativeLayout;
    }
}
