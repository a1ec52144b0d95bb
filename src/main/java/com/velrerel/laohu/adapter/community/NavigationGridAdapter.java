/*
 * Feeds a grid of navigation entries, each inflated from a list-item layout that shows an image, a
 * title and a description taken from a NavigationContentInfo.
 */
package com.velrerel.laohu.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class NavigationGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;

    public NavigationGridAdapter(Context context, ArrayList items) {
        this.context = context;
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
        // Item ids are just positions, so they do not follow an entry if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; recycled rows are reused and every field is rebound below,
        // so no earlier content stays.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.sun_life_news_list_item, null);
        }

        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        // The image is loaded by path through the shared loader, and the item must be a
        // NavigationContentInfo or the cast throws.
        ImageLoaderManager.getInstance(context).displayImage(img, ((NavigationContentInfo) items.get(position)).getImg());

        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(((NavigationContentInfo) items.get(position)).getTitle());

        TextView desc = (TextView) convertView.findViewById(R.id.desc);
        desc.setText(((NavigationContentInfo) items.get(position)).getDescription());

        return convertView;
    }
}
