/*
 * Supplies banner advert images to an adapter view, one full-size center-cropped ImageView per
 * item, with an optional endless loop. In loop mode getCount reports a huge count and
 * toRealPosition folds each position back into the list. Each bound view loads the advert's image
 * path and gets a listener that opens that advert.
 */
package com.velrerel.laohu.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.community.AdvertContentInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class BannerAdapter extends BaseAdapter {
    Context context;
    /** 是否为循环广告 */
    private boolean loop = false;
    private ArrayList adverts;
    /** 真实项数 */
    private int realCount;
    private DisplayImageOptions displayOptions;

    public BannerAdapter(Context context, ArrayList adverts) {
        this.context = context;
        this.adverts = adverts;
        this.realCount = adverts.size();
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).build();
    }

    /**
     * 将位置position换算成真实的位置（针对循环广告）
     */
    private int toRealPosition(int position) {
        // Example: with 3 adverts and loop on, position 7 gives 7 % 3 = 1, the second advert.
        return loop ? position % realCount : position;
    }

    /**
     * 设置是否播放循环广告
     */
    public BannerAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the view scroll practically without end, and toRealPosition folds
        // the positions back.
        return loop ? Integer.MAX_VALUE : realCount;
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
        BannerViewHolder holder = null;
        if (convertView == null) {
            holder = new BannerViewHolder(this);
            holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            // The ImageView is the whole item view, and the holder rides in its tag so a recycled
            // view skips rebuilding.
            convertView = holder.imageView;
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }

        // Any failure while binding, such as a cast or index error, is printed, and the view is
        // returned without a new image or listener.
        try {
            AdvertContentInfo info = (AdvertContentInfo) adverts.get(toRealPosition(position));
            ImageLoaderManager.getInstance(context).displayImageWithListener(displayOptions, holder.imageView, ((AdvertContentInfo) adverts.get(toRealPosition(position))).getPath());
            // A fresh listener on each bind ties the click to the advert now shown, because
            // recycled views change adverts.
            holder.imageView.setOnClickListener(new BannerClickListener(this, info));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
