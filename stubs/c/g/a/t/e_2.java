package c.g.a.t;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the image loader's executors. */
public class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
