package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Stand-in for PhotoView's PhotoViewAttacher: attaches to the ImageView so that a tap reaches the OnPhotoTapListener; it does not zoom. */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private float lastX;
    private float lastY;

    /** A tap on the photo, with x and y as fractions of the view's size. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lastX = event.getX();
                lastY = event.getY();
                return false;
            }
        });
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoTap(v, v.getWidth() == 0 ? 0 : lastX / v.getWidth(), v.getHeight() == 0 ? 0 : lastY / v.getHeight());
            }
        });
    }
}
