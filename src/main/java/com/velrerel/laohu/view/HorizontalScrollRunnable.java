/*
 * Animates a fling on a ZoomImageView along the y axis by posting itself again to the view's
 * handler. Each run caps the elapsed milliseconds at maxDistance and targets velocity times that.
 * It pans only the difference from flingOffsetY, the offset already applied, and then updates that
 * offset.
 */
package com.velrerel.laohu.view;

final class HorizontalScrollRunnable implements Runnable
{
    private final float  velocity;
    private final long   startTimeMillis;
    private final float  maxDistance;

    HorizontalScrollRunnable(final ZoomImageView zoomImage, final float maxDistance, final long startTimeMillis,
            final float velocity)
    {
        this.view = zoomImage;
        this.maxDistance = maxDistance;
        this.startTimeMillis = startTimeMillis;
        this.velocity = velocity;
    }

    @Override
    public void run()
    {
        final long cur = System.currentTimeMillis();
        final float curDistance = Math.min(this.maxDistance, cur - this.startTimeMillis);
        // For example, with velocity 0.5 and a cap of 300, a run 100 ms in reaches 50 in total;
        // the runs stop after 300 ms.
        this.view.panBy(0, this.velocity * curDistance - this.view.flingOffsetY);
        this.view.flingOffsetY = this.velocity * curDistance;

        if (curDistance < this.maxDistance)
        {
            this.view.handler.post(this);
        }
    }

    final ZoomImageView view;
}
