/*
 * Turns the list's load-more event into requestPage(1), which advances pageIndex and appends the
 * next page.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.VoidCallback;

class PostLoadListener implements VoidCallback {

    final MyPostFragment fragment;

    PostLoadListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
        this.fragment.requestPage(1);
    }
}
