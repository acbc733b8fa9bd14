package c.g.a.r.j;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Stand-in for the image loader's drawable target. */
public class d_2 extends e_2 {

    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void set(Bitmap bitmap) {
        view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
    }
}
