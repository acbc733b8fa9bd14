package c.g.a.t;

import android.os.Looper;

/** Stand-in for the image loader's thread check. */
public class j {

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
