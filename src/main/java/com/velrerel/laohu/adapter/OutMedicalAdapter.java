/*
 * Shows OutMedicalInfo items from out_medical_item, with an image loaded from each item's URL and
 * the item's name below it. The list passed in is used as is. Each row keeps an
 * OutMedicalViewHolder as its tag, so recycled rows skip the findViewById calls. Row ids are list
 * positions.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.OutMedicalInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

/**
 * 外内科adapter
 */
public class OutMedicalAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;

    public OutMedicalAdapter(Context context, ArrayList items) {
        super();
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
        // Because ids are positions, a row's id changes when items are inserted or removed ahead
        // of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OutMedicalViewHolder holder;
        // The image and name views are looked up only when a row is first inflated. A recycled row
        // reuses the holder found on its tag.
        if (convertView == null) {
            holder = new OutMedicalViewHolder(this);
            convertView = View.inflate(context, R.layout.out_medical_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.out_medical_item_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.out_medical_item_name);
            convertView.setTag(holder);
        } else {
            holder = (OutMedicalViewHolder) convertView.getTag();
        }
        // The image is requested on every bind, so a recycled row's ImageView gets a request for
        // the current item's URL.
        ImageLoaderManager.getInstance(context).displayImage(holder.imageView,
                ((OutMedicalInfo) items.get(position)).getImgUrl());
        holder.nameView.setText(((OutMedicalInfo) items.get(position)).getName());
        return convertView;
    }
}
