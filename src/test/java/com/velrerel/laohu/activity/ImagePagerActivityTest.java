/*
 * Opens the image viewer on the server's three test images and checks its page counter. It then
 * waits for the last page's image to load and taps it to close the viewer.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.TestImages;

import org.junit.Test;

public class ImagePagerActivityTest extends AppTestBase {

    /** Open the server's three images on the second, page to the third, tap it: the viewer closes. */
    @Test
    public void pageThroughAndClose() {
        Intent intent = new Intent();
        intent.putExtra("image_urls", TestImages.onServer());
        intent.putExtra("image_index", 1);
        final ImagePagerActivity pager = start(ImagePagerActivity.class, intent);
        // The index is zero-based but the counter is one-based: index 1 of 3 shows 2/3.
        assertEquals("2/3", pager.indicator.getText().toString());

        pager.mPager.setCurrentItem(2);
        assertEquals("3/3", pager.indicator.getText().toString());
        // The pager's last child is taken as the third page, which is now current.
        final View page = pager.mPager.getChildAt(pager.mPager.getChildCount() - 1);
        final ImageView image = (ImageView) page.findViewById(R.id.iv_show_image);
        // Waits until the image has a drawable and its progress bar is gone, so the tap lands on a
        // loaded page.
        idleUntil("the third image", () -> image.getDrawable() != null
                && page.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        image.performClick();
        // A tap on the image finishes the viewer.
        assertTrue(pager.isFinishing());
    }
}
