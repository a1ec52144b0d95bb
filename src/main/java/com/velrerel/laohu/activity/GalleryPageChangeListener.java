/*
 * Records the gallery's selected page in activity.position, the index that
 * GalleryDeleteClickListener removes. Scroll callbacks are ignored.
 */
package com.velrerel.laohu.activity;

class GalleryPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final GalleryActivity activity;

    GalleryPageChangeListener(GalleryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    // 记录当前选中的页
    @Override
    public void onPageSelected(int arg0) {
        // Changes only on selection, so position keeps its previous value until a page is
        // selected.
        activity.position = arg0;
    }

}
