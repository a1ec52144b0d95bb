package d.a.a.a;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Stand-in for PhotoView's attacher (obfuscated name): attaches to the ImageView so that a tap reaches the listener set by a(i); it does not zoom. */
public class d_2 {
    private final ImageView imageView;
    private float lastX;
    private float lastY;

    public d_2(ImageView imageView) {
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

    /** setOnPhotoTapListener. */
    public void a(final i listener) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a(v, v.getWidth() == 0 ? 0 : lastX / v.getWidth(), v.getHeight() == 0 ? 0 : lastY / v.getHeight());
            }
        });
    }
}
