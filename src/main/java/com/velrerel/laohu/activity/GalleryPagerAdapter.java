/*
 * Pager adapter whose pages are the views held in its list, each view also serving as its own page
 * key. count is cached from the list and recomputed only by the constructor and setImages. A list
 * changed in place therefore needs setImages again.
 */
package com.velrerel.laohu.activity;

import android.view.View;

import com.velrerel.laohu.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryPagerAdapter extends android.support.v4.view.PagerAdapter {

    final GalleryActivity activity;

    private ArrayList images;
    private int count = 0;

    public GalleryPagerAdapter(GalleryActivity activity, ArrayList list) {

        this.activity = activity;
        this.images = list;
        this.count = images == null ? 0 : images.size();
    }

    // 数据变化时让所有页重建
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The view is inserted at index 0, and any exception from addView is swallowed, with the
        // view still returned as the key. For positions below count the modulo changes nothing,
        // e.g. 2 of 3 stays 2.
        try {
            ((ViewPagerFixed) container).addView((View) images.get(position % count), 0);
        } catch (Exception e) {
        }
        return images.get(position % count);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPagerFixed) container).removeView((View) images.get(position % count));
    }

    @Override
    public void finishUpdate(View container) {
    }

    public void setImages(ArrayList images) {
        this.images = images;
        this.count = images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
