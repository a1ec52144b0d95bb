/*
 * Shows a short toast (duration 0, Toast.LENGTH_SHORT) with the given text in the owner's context
 * when run, so it is meant to be queued on the UI thread.
 */
package com.velrerel.laohu.view;

import android.widget.Toast;

class ToastRunnable
    implements Runnable
{
    final ForumReplyView owner;
    private final String text;

    ToastRunnable(ForumReplyView forumreplyview, String s)
    {
        super();
        owner = forumreplyview;
        text = s;
    }

    @Override
    public void run()
    {
        Toast.makeText(owner.context, text, 0).show();
    }
}
