package c.g.a;

import android.content.Context;

/** Stand-in for the image loader's request manager. */
public class j {

    public final b_2 a;
    public final Context b;

    j(b_2 a, Context b) {
        this.a = a;
        this.b = b;
    }
}
