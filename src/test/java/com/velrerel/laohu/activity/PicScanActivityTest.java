/*
 * Checks the full-screen image viewer. It opens at the position given as a string extra, zooms the
 * selected image with a two-finger spread and closes on a tap. Touch events go to the gallery, not
 * to the image, so the gallery must pass pinch gestures on to the selected ZoomImageView. fingers
 * builds the multi-pointer events, with every finger on one horizontal line.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.TestImages;
import com.velrerel.laohu.view.PicGallery;
import com.velrerel.laohu.view.ZoomImageView;

import org.junit.Test;

public class PicScanActivityTest extends AppTestBase {

    /** Open the second of the server's images, spread two fingers from 100 to 250 px: it zooms 2.5x; a tap closes. */
    @Test
    public void pinchZoomAndClose() {
        Intent intent = new Intent();
        intent.putExtra("position", "1");
        intent.putExtra("imgUrls", TestImages.onServer());
        PicScanActivity scan = start(PicScanActivity.class, intent);
        PicGallery gallery = (PicGallery) scan.findViewById(R.id.gallery);
        assertEquals(1, gallery.getSelectedItemPosition());
        final ZoomImageView image = (ZoomImageView) gallery.getSelectedView().findViewById(R.id.photo_view);
        // Waits for the second image by its 64-pixel intrinsic width, so the zoom is measured on
        // the loaded bitmap and not on an earlier drawable.
        idleUntil("the second image", () -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 64);

        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 1, 0));
        // Pointer index 1 is shifted into the action bits, marking the second finger as the one
        // going down.
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 2, 100));
        // The finger gap grows from 100 to 250 px, a ratio of 250 / 100 = 2.5, which the scale
        // must match within 0.01.
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 2, 250));
        assertEquals(2.5f, image.getScale(), 0.01f);

        // A click on the selected item must finish the activity.
        gallery.performItemClick(gallery.getSelectedView(), 1, 0);
        assertTrue(scan.isFinishing());
    }

    /** A touch with count fingers, the second one distance px right of the first. */
    private static MotionEvent fingers(int action, int count, float distance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits at x = 50 and finger i at 50 + i * distance; with distance 250 the
            // second finger is at x = 300.
            coords[i].x = 50 + i * distance;
            coords[i].y = 100;
        }
        // Down and event times are 0, meta and button state 0, x and y precision 1, and device,
        // edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
