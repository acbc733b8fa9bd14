package c.g.a;

import android.app.Activity;

/** Stand-in for the image loader's request manager source. */
public class k {

    private final b_2 loader;

    k(b_2 loader) {
        this.loader = loader;
    }

    public j c(Activity activity) {
        return new j(loader, activity);
    }
}
