/*
 * Click handler that closes the photo grid screen by finishing its activity; it also keeps the
 * intent it was given in a field.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

class ShowAllPhotoBackListener implements View.OnClickListener {
    final ShowAllPhoto activity;

    public ShowAllPhotoBackListener(ShowAllPhoto activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    Intent intent;
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
