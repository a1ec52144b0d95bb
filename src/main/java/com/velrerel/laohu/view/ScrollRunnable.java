/*
 * Endless loop, meant for a background thread, that cycles a VerticalScrollTextView through its
 * items. Each pass shows one item, posts a redraw to the view's handler, tags the view with the
 * item's URL, sleeps, and moves to the next index, wrapping to 0 at the list size.
 */
package com.velrerel.laohu.view;

import com.velrerel.laohu.entity.RecomInfo;

class ScrollRunnable
    implements Runnable
{
    final VerticalScrollTextView owner;
    long delay;
    int index;

    ScrollRunnable(VerticalScrollTextView verticalscrolltextview)
    {
        super();
        owner = verticalscrolltextview;
        // The first pause is 3000 ms.
        delay = 3000L;
        index = 0;
    }

    @Override
    public void run()
    {
        while (true)
        {
            long l = owner.showItem(index);
            // The value from showItem is added to delay on every pass, so pauses accumulate.
            // Returns of 500 each, for example, give sleeps of 3500, 4000 and 4500 ms.
            delay = delay + l;
            owner.handler.post(owner.invalidateTask);
            owner.setTag(((RecomInfo)owner.infoList.get(index)).getUrl());
            // -1 ends the scrolling
            if (l == -1L)
                return;
            try
            {
                Thread.sleep(delay);
                index = 1 + index;
                if (index == owner.getInfoList().size())
                    index = 0;
            }
            catch (InterruptedException interruptedexception)
            {
                // An interrupt is logged and the loop goes on without advancing the index, so the
                // same item is shown again.
                interruptedexception.printStackTrace();
            }
        }
    }
}
