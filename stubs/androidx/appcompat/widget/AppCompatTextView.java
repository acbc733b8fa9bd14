package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for AndroidX AppCompat's text view (not served). */
public class AppCompatTextView extends TextView {

    /**
     * Unlike AppCompat's text view, it adds no AppCompat styling and has no other constructors.
     */
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
