/*
 * Long-press handler that does nothing and returns false, so the event counts as not consumed.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {

    final LeftMenuMyNEWSTypeActivity activity;

    NoOpLongClickListener(final LeftMenuMyNEWSTypeActivity leftMenuMyNEWSTypeActivity) {
        activity = leftMenuMyNEWSTypeActivity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        return false;
    }
}
