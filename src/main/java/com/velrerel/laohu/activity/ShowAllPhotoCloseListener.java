/*
 * Click handler that closes the photo grid by finishing its activity, without setting a result
 * here.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class ShowAllPhotoCloseListener implements View.OnClickListener {
    final ShowAllPhoto activity;
    
    ShowAllPhotoCloseListener(ShowAllPhoto activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
