package c.g.a;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the image loader (not served under these names). */
public class b_2 {

    private static b_2 loader;

    public final k f = new k(this);
    final ExecutorService fetchers = Executors.newCachedThreadPool();

    public static b_2 b(Context context) {
        if (loader == null) loader = new b_2();
        return loader;
    }
}
