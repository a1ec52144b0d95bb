package com.velrerel.laohu.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image that fits the view and can be zoomed (1x to 3x) around a point and panned, always kept
 * inside the view or centred where it is smaller. PicGallery drives it.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 3f;

    /** Pan already applied by the running fling, along X and along Y. */
    float flingOffsetX;
    float flingOffsetY;

    /** Runs the fling steps on the UI thread. */
    final Handler handler = new Handler();

    /** Fits the bitmap in the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** The loader's placeholder and its bitmap both arrive here. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fit();
        }
    }

    /** A new image or size starts unzoomed, fitted and centred. */
    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        suppMatrix.reset();
        show();
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale (kept within 1x..3x) with the point (centerX, centerY) staying in place. */
    public void zoomTo(float scale, float centerX, float centerY) {
        float delta = Math.max(1f, Math.min(MAX_SCALE, scale)) / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        show();
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        show();
    }

    /** Pulls the image back to the view's edges (or its centre when smaller), then draws it. */
    private void show() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        displayMatrix.mapRect(rect);
        suppMatrix.postTranslate(inside(rect.left, rect.right, getWidth()), inside(rect.top, rect.bottom, getHeight()));
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    /** The shift that brings [start, end] inside [0, size], or centres it when shorter. */
    private static float inside(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
