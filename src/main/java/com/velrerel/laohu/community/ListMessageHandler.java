/*
 * Applies reply-list results for MyReplyFragment on the handler's thread. Code 1001 shows the list
 * and loads the new replies into the adapter. Code 1002 ends loading and either shows the empty
 * view or rolls back the page index.
 */
package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ListMessageHandler extends Handler {
	final MyReplyFragment owner;

	ListMessageHandler(MyReplyFragment this$0) {
		owner = this$0;
	}

	@Override
	public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1001: 
        	owner.finishLoading(owner.replyListView);
			owner.emptyLayout.setVisibility(View.GONE);
			owner.replyListView.setVisibility(View.VISIBLE);
			owner.refreshAdapter();
			break;
		case 1002: 
			owner.finishLoading(owner.replyListView);
			// Only a refresh (loadType 0) swaps in the empty layout. A load-more decrements
			// pageIndex so the failed page is requested again.
			if(owner.loadType == 0){
				owner.replyAdapter.replies.clear();
				owner.replyAdapter.notifyDataSetChanged();
            	owner.emptyLayout.setVisibility(View.VISIBLE);
            	owner.replyListView.setVisibility(View.GONE);
            }else{
            	owner.pageIndex--;
            }
			break;
        default:
			break;
        }
    }
}
