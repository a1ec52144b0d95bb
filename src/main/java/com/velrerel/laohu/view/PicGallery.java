package com.velrerel.laohu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.velrerel.laohu.R;

/**
 * Full-screen gallery of zoomable images: two fingers zoom the shown image (PinchZoomTouchListener);
 * while it is zoomed, a drag pans it and a fling glides it instead of changing the page.
 */
public class PicGallery extends Gallery {

    /** How long a fling glides, in ms. */
    private static final float FLING_MILLIS = 300;

    public PicGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new PinchZoomTouchListener(this));
    }

    /** The shown image when it is zoomed in, else null. */
    private ZoomImageView zoomedView() {
        View page = getSelectedView();
        ZoomImageView view = page == null ? null : (ZoomImageView) page.findViewById(R.id.photo_view);
        return view != null && view.getScale() > 1f ? view : null;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ZoomImageView view = zoomedView();
        if (view == null) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        view.panBy(-distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ZoomImageView view = zoomedView();
        if (view == null) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        // Velocities are px/s; the runnables pan velocity px per elapsed ms. VerticalScrollRunnable
        // pans along X and HorizontalScrollRunnable along Y.
        long now = System.currentTimeMillis();
        view.flingOffsetX = 0;
        view.flingOffsetY = 0;
        view.handler.post(new VerticalScrollRunnable(view, FLING_MILLIS, now, velocityX / 1000));
        view.handler.post(new HorizontalScrollRunnable(view, FLING_MILLIS, now, velocityY / 1000));
        return true;
    }
}
