/*
 * All three page callbacks are empty. The HomeFragment reference is stored but not read here.
 */
package com.velrerel.laohu.community;

// Page changes of the home banner need no handling.
class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final HomeFragment fragment;

    PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
