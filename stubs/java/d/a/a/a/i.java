package d.a.a.a;

import android.view.View;

/** Stand-in for PhotoView's photo-tap listener (obfuscated name): a(view, x, y) with x and y as fractions of the view's size. */
public interface i {
    void a(View view, float x, float y);
}
