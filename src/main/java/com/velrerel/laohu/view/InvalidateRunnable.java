/*
 * Calls invalidate on its VerticalScrollTextView when run, so a redraw can be requested by posting
 * it to a handler.
 */
package com.velrerel.laohu.view;

class InvalidateRunnable
    implements Runnable
{
    final VerticalScrollTextView view;

    InvalidateRunnable(VerticalScrollTextView verticalscrolltextview)
    {
        super();
        view = verticalscrolltextview;
    }

    @Override
    public void run()
    {
        view.invalidate();
    }
}
