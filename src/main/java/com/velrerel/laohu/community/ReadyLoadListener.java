/*
 * Asks CommunityFragment to load its current navigation's contents with mode 0, where
 * EventLoadListener passes 1.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.NoArgCallback;

class ReadyLoadListener implements NoArgCallback {

    final CommunityFragment fragment;

    ReadyLoadListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        fragment.loadContents(fragment.currentNav, 0);
    }
}
