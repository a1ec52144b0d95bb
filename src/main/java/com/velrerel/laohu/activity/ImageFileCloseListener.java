/*
 * Closes the ImageFile screen by finishing it, whatever view was clicked.
 */
package com.velrerel.laohu.activity;

import android.view.View;

class ImageFileCloseListener implements View.OnClickListener {

    final ImageFile imageFile;

    ImageFileCloseListener(final ImageFile imageFile) {
        this.imageFile = imageFile;
    }

    @Override
    public void onClick(View v) {
        // 关闭ImageFile窗口
        imageFile.finish();
    }

}
