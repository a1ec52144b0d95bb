/*
 * Animates a fling on a ZoomImageView along the x axis by posting itself again to the view's
 * handler. Each run caps the elapsed milliseconds at maxDistance and targets velocity times that.
 * It pans only the difference from flingOffsetX and then updates that offset.
 */
package com.velrerel.laohu.view;

final class VerticalScrollRunnable implements Runnable
{
    final ZoomImageView view;
    private final float  velocity;
    private final long   startTimeMillis;
    private final float  maxDistance;

    VerticalScrollRunnable(final ZoomImageView zoomImage, final float maxDistance, final long startTimeMillis,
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
        // For example, with velocity 2 and a cap of 100, a run 40 ms in reaches 80 in total; if 60
        // was already applied, it pans 20.
        this.view.panBy(this.velocity * curDistance - this.view.flingOffsetX, 0);
        this.view.flingOffsetX = this.velocity * curDistance;

        if (curDistance < this.maxDistance)
        {
            this.view.handler.post(this);
        }
    }
}
