package c.g.a.r.j;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import c.g.a.r.a_2;

/** Stand-in for the image loader's view target. */
public abstract class e_2 {

    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    public abstract void set(Bitmap bitmap);

    /** Sets the picture, fitted, once the view is laid out. */
    public void deliver(final Bitmap bitmap, final a_2 options) {
        if (view.isLaidOut()) {
            set(options.fit(bitmap, view.getWidth(), view.getHeight()));
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                set(options.fit(bitmap, right - left, bottom - top));
            }
        });
    }
}
