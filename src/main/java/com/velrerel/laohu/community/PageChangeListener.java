package com.velrerel.laohu.community;

// Page changes of the home banner need no handling.
class PageChangeListener implements android.support.v4.view.bk {

    final HomeFragment fragment;

    PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(int i, float v, int i2) {

    }

    @Override
    public void b(int i) {

    }
}
