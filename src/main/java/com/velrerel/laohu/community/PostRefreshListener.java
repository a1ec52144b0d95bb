/*
 * Turns the list's pull-to-refresh event into requestPage(0), which resets pageIndex and replaces
 * the whole list.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.NoArgCallback;

class PostRefreshListener implements NoArgCallback {

    final MyPostFragment fragment;

    PostRefreshListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        this.fragment.requestPage(0);
    }
}
