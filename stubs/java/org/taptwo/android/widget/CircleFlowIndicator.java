package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ViewFlow library's CircleFlowIndicator: one circle per page, the current one filled. */
public class CircleFlowIndicator extends View {
    private static final int MAX_CIRCLES = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int current;
    private int pages;

    /**
     * The radius and colours are fixed here, whereas the ViewFlow library's indicator reads them
     * from the XML attributes.
     */
    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /** Called by ViewFlow when its page changes; at most MAX_CIRCLES circles are drawn (a looping adapter may count Integer.MAX_VALUE). */
    void setPage(int current, int pages) {
        this.current = current;
        this.pages = pages;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.min(pages, MAX_CIRCLES) * radius * 3 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < Math.min(pages, MAX_CIRCLES); i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == current ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(getPaddingLeft() + radius * (1.5f + 3 * i), getPaddingTop() + radius + 1, radius, paint);
        }
    }
}
