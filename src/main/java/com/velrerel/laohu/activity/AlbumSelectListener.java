/*
 * Toggle callback that keeps the album activity's selected list in step with each image toggle.
 * The count is capped at ImageSelectionConfig.maxSelectCount, and the finish button's label shows
 * the count against that limit.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velrerel.laohu.adapter.ToggleCallback;
import com.velrerel.laohu.utils.ImageItem;
import com.velrerel.laohu.utils.ImageSelectionConfig;
import com.velrerel.laohu.utils.ResourceUtils;

/**
 * 选择照片的监听事件
 *
 */
class AlbumSelectListener implements ToggleCallback {
	final AlbumActivity activity;

	AlbumSelectListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(ToggleButton choice, int selection, boolean isChecked,
			Button chooseBt) {
		// At or above the limit the toggle is forced off and its button hidden. The limit message
		// appears only if removeSelected returns false.
		if (activity.selectedImages.size() >= ImageSelectionConfig.maxSelectCount) {
			choice.setChecked(false);
			chooseBt.setVisibility(View.GONE);
			// removeSelected gets the image at this position. A false result shows the limit
			// toast. The duration passed to makeText is the literal 200.
			if (!activity.removeSelected((ImageItem) activity.allImages.get(selection))) {
				Toast.makeText(activity,
						ResourceUtils.getStringByName("only_choose_num"), 200)
						.show();
			}
		} else {
			if (isChecked) {
				chooseBt.setVisibility(View.VISIBLE);
				activity.selectedImages.add(activity.allImages.get(selection));
				// The label is the finish text plus the count over the limit. For example, with a
				// limit of 9 and three images selected, it ends in (3/9).
				activity.okButton.setText(ResourceUtils.getStringByName("finish")
						+ "(" + activity.selectedImages.size() + "/"
						+ ImageSelectionConfig.maxSelectCount + ")");
			} else {
				// The image is found by equality in selectedImages, so unchecking removes the same
				// item that checking added.
				activity.selectedImages.remove(activity.allImages.get(selection));
				chooseBt.setVisibility(View.GONE);
				activity.okButton.setText(ResourceUtils.getStringByName("finish")
						+ "(" + activity.selectedImages.size() + "/"
						+ ImageSelectionConfig.maxSelectCount + ")");
			}
			// Only reached below the limit; the limit branch returns without calling
			// refreshButtons.
			activity.refreshButtons();
		}

	}
}
