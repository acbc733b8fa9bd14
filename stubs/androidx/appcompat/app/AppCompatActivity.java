package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AndroidX AppCompat's activity base (not served). */
public class AppCompatActivity extends Activity {
}
