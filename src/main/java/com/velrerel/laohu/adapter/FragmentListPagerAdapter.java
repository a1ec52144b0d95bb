/*
 * Serves pager pages straight from a list supplied by the caller: the page count is the list size,
 * and each page is the list element at that position.
 */
package com.velrerel.laohu.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 基于列表的Fragment适配器
 * 
 */
public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List fragments;

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Every element must be a Fragment. The list is held by reference, so the caller's later
        // changes to it show up here.
        return (Fragment) fragments.get(position);
    }

    /**
     * 返回Fragment数量
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

}
