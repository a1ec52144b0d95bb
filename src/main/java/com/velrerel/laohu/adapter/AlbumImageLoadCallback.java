/*
 * Puts a loaded bitmap on its ImageView only while that view still shows the same image. The first
 * extra must be the image's tag string. A null view or bitmap, a null tag, or a tag that differs
 * from the view's current tag is logged and dropped.
 */
package com.velrerel.laohu.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.velrerel.laohu.utils.BitmapDisplayer;

class AlbumImageLoadCallback implements BitmapDisplayer {

	final AlbumGridAdapter adapter;

	AlbumImageLoadCallback(final AlbumGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void display(ImageView imageView, Bitmap bitmap, Object... extras) {
		if (imageView == null || bitmap == null) {
			Log.e(adapter.tag, "callback, bmp null");
			return;
		}

		String _tag = (String) extras[0];
		// Grid cells are reused, so the view may have been re-tagged for another image before the
		// bitmap arrives. The comparison keeps a late bitmap off the wrong cell.
		if (null == _tag  || !_tag.equals((String) imageView.getTag())) {
			Log.e(adapter.tag, "callback, bmp not match");
			return;
		}

		imageView.setImageBitmap(bitmap);
	}

}
