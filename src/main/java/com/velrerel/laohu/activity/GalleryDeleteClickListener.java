/*
 * Deletes the image on the current gallery page and returns the updated selection to the caller.
 * activity.position, set by GalleryPageChangeListener, indexes both selectedImages and imageList,
 * so the two lists must stay in step. Each branch rebuilds imageInfoList, updates Bimp.max and the
 * finish label, sets result 100 with "imageInfoList" and finishes.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.view.View;

import com.velrerel.laohu.utils.Bimp;
import com.velrerel.laohu.utils.ImageSelectionConfig;
import com.velrerel.laohu.utils.ResourceUtils;

class GalleryDeleteClickListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryDeleteClickListener(GalleryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Deleting the last remaining image clears the selection and sets Bimp.max to 0. Only this
        // branch sends the "data.broadcast.action" broadcast.
        if (activity.imageList.size() == 1) {

            // 数据清除
            activity.selectedImages.clear();
            activity.imageInfoList = activity.convertToInfos(activity.selectedImages);
            Bimp.max = 0;

            activity.finishButton.setText("" + ResourceUtils.getStringByName("finish") + "(" + activity.selectedImages.size()
                    + "/" + ImageSelectionConfig.maxSelectCount + ")");
            Intent intent_data = new Intent("data.broadcast.action");
            activity.sendBroadcast(intent_data);
            Intent intent_ = new Intent();
            intent_.putExtra("imageInfoList", activity.imageInfoList);
            // 返回值
            activity.setResult(100, intent_);

            activity.finish();
        } else {
            activity.selectedImages.remove(activity.position);

            activity.imageInfoList = activity.convertToInfos(activity.selectedImages);
            Bimp.max--;

            // Old page views are removed before the adapter gets the shortened list. With three
            // images, deleting page 1 leaves two, and the label reads (2/max).
            activity.imageContainer.removeAllViews();

            activity.imageList.remove(activity.position);

            activity.pagerAdapter.setImages(activity.imageList);

            activity.finishButton.setText("" + ResourceUtils.getStringByName("finish") + "(" + activity.selectedImages.size()
                    + "/" + ImageSelectionConfig.maxSelectCount + ")");

            activity.pagerAdapter.notifyDataSetChanged();

            Intent intent_ = new Intent();
            intent_.putExtra("imageInfoList", activity.imageInfoList);
            activity.setResult(100, intent_);
            activity.finish();
        }
    }

}
