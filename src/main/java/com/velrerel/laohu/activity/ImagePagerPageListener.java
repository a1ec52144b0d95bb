/*
 * Updates ImagePagerActivity's page indicator text when a page is selected. Scroll events are
 * ignored.
 */
package com.velrerel.laohu.activity;

import android.support.v4.view.ViewPager;

import com.velrerel.laohu.R;

class ImagePagerPageListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePagerPageListener(ImagePagerActivity imagePagerActivity) {
        activity = imagePagerActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // The zero-based position becomes one-based: selecting index 2 in a five-page adapter
        // passes 3 and 5 to the viewpager_indicator format.
        String text = activity.getString(R.string.viewpager_indicator, position + 1, activity.mPager.getAdapter().getCount());
        activity.indicator.setText(text);
    }
}
