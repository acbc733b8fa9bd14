package c.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import c.g.a.r.a_2;
import c.g.a.r.j.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

/** Stand-in for the image loader's request: fetches and decodes off the main thread. */
public class i extends a_2 {

    public final Class<?> C;
    private final b_2 loader;
    private Object model;

    public i(b_2 loader, j requestManager, Class<?> transcodeClass, Context context) {
        this.loader = loader;
        C = transcodeClass;
    }

    public i w(Object model) {
        this.model = model;
        return this;
    }

    public void v(final e_2 target, Object listener, final a_2 options, final Executor executor) {
        final String url = String.valueOf(model);
        loader.fetchers.execute(() -> {
            Bitmap bitmap = fetch(url);
            if (bitmap != null) {
                executor.execute(() -> target.deliver(bitmap, options));
            }
        });
    }

    private static Bitmap fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
