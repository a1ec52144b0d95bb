/*
 * Handles taps on the photo grid. The trailing add cell opens the activity's popup over parentView
 * and hides the keyboard. Any image cell opens GalleryActivity for that image.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.Bimp;
import com.velrerel.laohu.utils.KeyboardUtils;

class PhotoGridClickListener implements AdapterView.OnItemClickListener{
    final SunLifeTalkSendActivity activity;

    PhotoGridClickListener(SunLifeTalkSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // This is the same rule as the adapter: the position equal to the selection size is the
        // add-picture cell.
        if (position == Bimp.tempSelectBitmap.size()) {
            activity.showPopup(activity.parentView);
            KeyboardUtils.hideKeyboard(activity.contentInput, activity);
        } else {
            Intent intent = new Intent(activity,
                    GalleryActivity.class);
            // Sends "position" as the string "1" and the tapped index as the int extra "ID".
            intent.putExtra("position", "1");
            intent.putExtra("ID", position);
            ActivityHelper.gotoNextActivity(activity, intent);

        }
    }
}
