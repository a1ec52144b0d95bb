/*
 * Touch listener on the nested reply container. It returns false for every event, leaving each
 * touch to the container's and its children's normal handling.
 */
package com.velrerel.laohu.view;

import android.view.MotionEvent;
import android.view.View;

class PassThroughTouchListener
    implements android.view.View.OnTouchListener
{
    final ForumReplyView owner;

    PassThroughTouchListener(ForumReplyView forumreplyview)
    {
        super();
        owner = forumreplyview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return false;
    }
}
