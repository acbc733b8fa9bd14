package b.b.k;

import android.app.Activity;

/** Stand-in for AndroidX AppCompat's activity base (not served). */
public class j extends Activity {
}
