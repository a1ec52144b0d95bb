/*
 * Appends one nested reply view to its owner's reply container when run, so a caller can queue the
 * insertion on the UI thread instead of touching the view tree directly.
 */
package com.velrerel.laohu.view;

class AddViewRunnable
    implements Runnable
{
    final ForumReplyView owner;
    private final ForumReplyView2 replyView;

    AddViewRunnable(ForumReplyView forumreplyview, ForumReplyView2 forumreplyview2)
    {
        super();
        owner = forumreplyview;
        replyView = forumreplyview2;
    }

    @Override
    public void run()
    {
        owner.replyContainer.addView(replyView);
    }
}
