/*
 * Applies a page reply on the handler's thread. 1001 shows the list and merges dataList into the
 * adapter. 1002 on a refresh empties the list and shows the empty layout; on a load-more it only
 * steps pageIndex back, so 3 becomes 2 and the next load-more asks for page 3 again.
 */
package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PostHandler extends Handler {

    final MyPostFragment fragment;

    PostHandler(MyPostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                this.fragment.emptyLayout.setVisibility(View.GONE);
                this.fragment.listView.setVisibility(View.VISIBLE);
                this.fragment.refreshAdapter();
                return;
            case 1002:
                if (this.fragment.refreshMode == 0) {
                    this.fragment.adapter.items.clear();
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                    this.fragment.listView.setVisibility(View.GONE);
                    return;
                }
                this.fragment.pageIndex = this.fragment.pageIndex - 1;
                return;
            default:
                return;
        }
    }
}
