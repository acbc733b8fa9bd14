/*
 * Runnable that moves from the splash activity to the post-splash activity and then finishes the
 * splash, so it is not left underneath in the back stack.
 */
package app.promo;

import android.content.Intent;

import com.brookhaven.blox_brookhaven_mod.BrookhavenRobloxAfterSplash;
import com.brookhaven.blox_brookhaven_mod.BrookhavenRobloxSplash;

public class SplashRunnable implements Runnable {

    public final BrookhavenRobloxSplash splash;

    public SplashRunnable(BrookhavenRobloxSplash cActivity) {
        splash = cActivity;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, BrookhavenRobloxAfterSplash.class));
        splash.finish();
    }

}
