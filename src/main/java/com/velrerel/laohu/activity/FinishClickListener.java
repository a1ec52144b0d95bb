/*
 * Click listener that finishes the album activity on any click of the view it is attached to.
 */
package com.velrerel.laohu.activity;

import android.view.View;

/**
 * 
 *
 * 点击后关闭相册界面的监听；
 */
class FinishClickListener implements android.view.View.OnClickListener {

    final AlbumActivity activity;

    FinishClickListener(AlbumActivity albumactivity1) {
        activity = albumactivity1;
    }

    public void onClick(View view) {
    	activity.finish();
    }
}
