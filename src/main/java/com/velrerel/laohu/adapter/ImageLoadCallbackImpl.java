/*
 * Receives a loaded Bitmap and sets it on the ImageView only while the view's tag still equals the
 * image path. Otherwise it logs under the owning SelectImageAdapter's tag.
 */
package com.velrerel.laohu.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.velrerel.laohu.utils.BitmapDisplayer;

class ImageLoadCallbackImpl implements BitmapDisplayer {
    final SelectImageAdapter owner;

    ImageLoadCallbackImpl(SelectImageAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void display(final ImageView imageView, final Bitmap bmp, final Object... args) {
        if (imageView != null && bmp != null) {
            // args[0] must be the path as a String. An empty args array throws
            // ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException.
            final String imgPath = (String) args[0];
            // 只在图片路径与ImageView的tag一致时显示，避免复用错位
            if (imgPath != null && imgPath.equals((String) imageView.getTag())) {
                imageView.setImageBitmap(bmp);
            } else {
                Log.e(owner.tag, "callback, bmp not match");
            }
        } else {
            Log.e(owner.tag, "callback, bmp null");
        }
    }
}
