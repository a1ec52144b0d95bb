/*
 * Asks CommunityFragment to load its current navigation's contents with mode 1, where
 * ReadyLoadListener passes 0.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.view.VoidCallback;

class EventLoadListener implements VoidCallback {

    final CommunityFragment fragment;

    EventLoadListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
        fragment.loadContents(fragment.currentNav, 1);
    }
}
