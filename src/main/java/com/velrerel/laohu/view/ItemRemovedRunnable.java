/*
 * Calls the owner's itemRemovedListener with the owner's stored position. ForumReplyView queues it
 * on the UI thread after a delete succeeds.
 */
package com.velrerel.laohu.view;

class ItemRemovedRunnable
    implements Runnable
{
    final ForumReplyView owner;

    ItemRemovedRunnable(ForumReplyView forumreplyview)
    {
        super();
        owner = forumreplyview;
    }

    @Override
    public void run()
    {
        owner.itemRemovedListener.onItemRemoved(owner.position);
    }
}
