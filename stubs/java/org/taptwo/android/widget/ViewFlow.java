package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for the ViewFlow widget: shows one page of its adapter at a time, starting at the first.
 * startAutoFlowTimer() starts the auto-advance to the next page; it pauses while the window is hidden and stops when
 * the view is detached or by {@link #stopAutoFlowTimer()}. The adapter's count may be Integer.MAX_VALUE (a looping
 * adapter), so pages are only ever fetched one by one.
 */
public class ViewFlow extends FrameLayout {
    private static final long FLOW_INTERVAL_MS = 5000;

    private Adapter adapter;
    private int position;
    private int sideBuffer;
    private boolean autoFlow;
    private CircleFlowIndicator indicator;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(position);
        }
    };

    private final Runnable flowTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                showPage(position + 1 < adapter.getCount() ? position + 1 : 0);
            }
            postDelayed(this, FLOW_INTERVAL_MS);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        removeAllViews();
        showPage(0);
    }

    /** The number of pages the adapter really holds when its count loops. */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
        updateIndicator();
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    /** Starts the auto-advance. */
    public void startAutoFlowTimer() {
        autoFlow = true;
        restartTimer();
    }

    public void stopAutoFlowTimer() {
        autoFlow = false;
        removeCallbacks(flowTask);
    }

    private void restartTimer() {
        removeCallbacks(flowTask);
        if (autoFlow && isAttachedToWindow()) {
            postDelayed(flowTask, FLOW_INTERVAL_MS);
        }
    }

    private void showPage(int newPosition) {
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViews();
            return;
        }
        position = Math.min(newPosition, adapter.getCount() - 1);
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        View page = adapter.getView(position, old, this);
        if (page != old) {
            removeAllViews();
            addView(page);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicator != null && adapter != null) {
            int pages = sideBuffer > 0 ? sideBuffer : adapter.getCount();
            indicator.setPage(pages == 0 ? 0 : position % pages, pages);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flowTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            restartTimer();
        } else {
            removeCallbacks(flowTask);
        }
    }
}
