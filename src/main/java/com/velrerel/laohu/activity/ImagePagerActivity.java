/*
 * Opens the image_urls list in a HackyViewPager through ImagePagerAdapter and jumps to
 * image_index, which defaults to 0. Later page changes go to ImagePagerPageListener.
 */
package com.velrerel.laohu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.view.HackyViewPager;

import java.util.ArrayList;

/**
 * 全屏查看图片：image_urls 中的图片逐页显示，从 image_index 开始，指示器显示“当前/总数”。
 */
public class ImagePagerActivity extends FragmentActivity {

    HackyViewPager mPager;

    TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        ArrayList urls = (ArrayList) getIntent().getSerializableExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new ImagePagerAdapter(this, getSupportFragmentManager(), urls));
        indicator = (TextView) findViewById(R.id.indicator);
        // The counter is 1-based: image_index 2 with 5 pages passes 3 and 5 to the
        // viewpager_indicator format. It is filled here because no page change has been reported
        // yet.
        indicator.setText(getString(R.string.viewpager_indicator, index + 1, mPager.getAdapter().getCount()));
        mPager.setOnPageChangeListener(new ImagePagerPageListener(this));
        // Called after the listener is attached, so a jump away from page 0 also reaches
        // ImagePagerPageListener.
        mPager.setCurrentItem(index);
    }
}
