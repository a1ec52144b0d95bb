/*
 * Shows past illness records as list rows, each with a date and a grid of picture thumbnails.
 * getView reuses rows through HistoryViewHolder and formats the record's last time as yyyy/MM/dd.
 * It gives the grid an ImageListAdapter over the record's picture URLs. A tap on a thumbnail goes
 * through PicUrlsItemClickListener back to imageBrower, which opens ImagePagerActivity at that
 * picture.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.ImagePagerActivity;
import com.velrerel.laohu.entity.IllnessRecordInfo;
import com.velrerel.laohu.helper.TimeHelper;

import java.util.ArrayList;

/**
 * 历史病历数据适配器
 * 
 */
public class HistoryIllnessRecordItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is public and filled by callers. It starts empty, so no rows show until records are
     * added.
     */
    public ArrayList infoList;

    public HistoryIllnessRecordItemAdapter(Context context) {
        super();
        this.context = context;
        infoList = new ArrayList();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public IllnessRecordInfo getItem(int index) {
        return (IllnessRecordInfo) infoList.get(index);
    }

    @Override
    public long getItemId(int index) {
        // A row's id is simply its position.
        return index;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup viewGroup) {
        HistoryViewHolder holder = null;
        // Only a fresh view is inflated and has its children looked up. A recycled view carries
        // its holder in its tag.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.history_illness_record_item, null);
            holder = new HistoryViewHolder(this);
            holder.dateView = (TextView) convertView.findViewById(R.id.history_record_date);
            holder.picGrid = (GridView) convertView.findViewById(R.id.history_record_pics);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        IllnessRecordInfo info = (IllnessRecordInfo) infoList.get(index);

        holder.dateView.setText(TimeHelper.getTimeForInt("yyyy/MM/dd", info.getLasttime()));
        // With no pictures, the grid is made INVISIBLE rather than GONE, so it still takes up its
        // space in the row.
        if (info.getPic_urls().size()==0) {
            holder.picGrid.setVisibility(View.INVISIBLE);
        } else {
            holder.picGrid.setVisibility(View.VISIBLE);
            // A new ImageListAdapter is built on each bind with a picture.
            holder.picGrid.setAdapter(new ImageListAdapter(context, info.getPic_urls()));
        }
        // The listener is set on every bind, so a reused row opens the pictures of the record it
        // now shows.
        holder.picGrid.setOnItemClickListener(new PicUrlsItemClickListener(this, info));

        return convertView;
    }

    /**
     * 打开图片浏览器
     */
    protected void imageBrower(int position, ArrayList urls) {
        // The whole URL list and the tapped index are passed together: tapping index 2 of 5 URLs
        // opens the pager at the third picture.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
}
