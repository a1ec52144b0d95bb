/*
 * Touch interceptor for the reply popups. It returns false for every event, so no touch is
 * consumed here and every event continues to the popup's default handling.
 */
package com.velrerel.laohu.view;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener
    implements android.view.View.OnTouchListener
{
    final ForumReplyView owner;

    OutsideTouchListener(ForumReplyView forumreplyview)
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
