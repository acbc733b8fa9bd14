package c.g.a.n.w.c;

import android.graphics.Bitmap;

/** Stand-in for the image loader's transformation: scales by the strategy. */
public class f {

    public Bitmap transform(Bitmap bitmap, l strategy, int width, int height) {
        float scale = strategy.scale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
