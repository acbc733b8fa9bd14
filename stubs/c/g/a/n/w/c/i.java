package c.g.a.n.w.c;

import android.graphics.Bitmap;

/** Stand-in for the image loader's centre crop. */
public class i extends f {

    @Override
    public Bitmap transform(Bitmap bitmap, l strategy, int width, int height) {
        Bitmap scaled = super.transform(bitmap, strategy, width, height);
        int w = Math.min(width, scaled.getWidth());
        int h = Math.min(height, scaled.getHeight());
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
    }
}
