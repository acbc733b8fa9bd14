package c.g.a.r;

import android.graphics.Bitmap;

import c.g.a.n.w.c.f;
import c.g.a.n.w.c.l;

/** Stand-in for the image loader's request options. */
public class a_2 implements Cloneable {

    public int a;
    public boolean n = true;
    public boolean y;
    private l strategy;
    private f transformation;

    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public a_2 g(l strategy, f transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        a |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Bitmap fit(Bitmap bitmap, int width, int height) {
        if (transformation == null || width == 0 || height == 0) return bitmap;
        return transformation.transform(bitmap, strategy, width, height);
    }
}
