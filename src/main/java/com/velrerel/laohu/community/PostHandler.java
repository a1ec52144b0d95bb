package com.velrerel.laohu.community;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages on the looper of the thread that built it. 1001 means a page arrived; 1002
 * means the server gave a non-success code.
 */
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
                this.fragment.emptyLayout.setVisibility(8);
                this.fragment.listView.setVisibility(0);
                this.fragment.refreshAdapter();
                return;
            case 1002:
                // After a refresh, clear the list and show the empty layout (0 is VISIBLE, 8 is
                // GONE).
                if (this.fragment.refreshMode == 0) {
                    this.fragment.adapter.items.clear();
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.emptyLayout.setVisibility(0);
                    this.fragment.listView.setVisibility(8);
                    return;
                }
                // After a failed load-more, step the page back so the next load asks for the same
                // page again.
                this.fragment.pageIndex = this.fragment.pageIndex - 1;
                return;
            default:
                return;
        }
    }
}
