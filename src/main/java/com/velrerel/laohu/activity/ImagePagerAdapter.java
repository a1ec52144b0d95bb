/*
 * Supplies one ImageFragment per URL to ImagePagerActivity's ViewPager. The state-saving adapter
 * lets the pager destroy off-screen pages and rebuild them.
 */
package com.velrerel.laohu.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.velrerel.laohu.community.ImageFragment;

import java.util.ArrayList;

class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    final ImagePagerActivity activity;
    public ArrayList imageUrls;

    public ImagePagerAdapter(
            ImagePagerActivity imagePagerActivity,
            FragmentManager fragmentManager,
            ArrayList fileList) {
        super(fragmentManager);
        activity = imagePagerActivity;
        this.imageUrls = fileList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each entry is cast to String, so the list must hold URL strings.
        return ImageFragment.newInstance((String) imageUrls.get(position));
    }
}
