package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AndroidX AppCompat's image view (not served). */
public class AppCompatImageView extends ImageView {

    /**
     * Unlike AppCompat's image view, it adds no tint support and has no other constructors.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
