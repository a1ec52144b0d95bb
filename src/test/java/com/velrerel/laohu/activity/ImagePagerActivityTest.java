package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class) // TEMP until core
public class ImagePagerActivityTest {

    /** Open the pager on the second of three images, page to the third, tap it: the viewer closes. */
    @Test
    public void pageThroughAndClose() throws Exception {
        ArrayList<String> urls = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            urls.add(TestImages.add(RuntimeEnvironment.getApplication(), "DCIM", i + ".png", Color.RED));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 1);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", pager.indicator.getText().toString());

        pager.mPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", pager.indicator.getText().toString());
        ImageView image = (ImageView) pager.mPager.getChildAt(pager.mPager.getChildCount() - 1).findViewById(R.id.iv_show_image);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        image.performClick();
        assertTrue(pager.isFinishing());
    }
}
