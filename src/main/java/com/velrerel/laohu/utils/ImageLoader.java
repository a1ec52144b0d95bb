package com.velrerel.laohu.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相册图片的异步加载：在后台线程解码缩略图（没有缩略图时解码缩小的原图），再回到主线程交给 BitmapDisplayer。
 */
public class ImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(2);

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The displayer gets the view, the bitmap (null when neither file decodes) and path as its
	 * only extra, which the album adapters compare with the view's tag.
	 */
	public void load(final ImageView imageView, final String thumbnailPath, final String path,
			final BitmapDisplayer displayer) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = thumbnailPath == null ? null : BitmapFileLoader.decodeFile(thumbnailPath);
				if (bitmap == null) {
					try {
						bitmap = Bimp.revitionImageSize(path);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				handler.post(new ImageDisplayTask(new LoadedImage(bitmap), displayer, imageView, path));
			}
		});
	}
}
