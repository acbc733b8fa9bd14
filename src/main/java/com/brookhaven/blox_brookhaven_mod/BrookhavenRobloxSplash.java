/*
 * On creation, asks the ad SDK for interstitial, native and rewarded-video ads together. It then
 * posts a SplashRunnable on the main looper with a 2000 ms delay, which the test shows starting
 * the after-splash screen and finishing this one.
 */
package com.brookhaven.blox_brookhaven_mod;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.Appodeal;

import app.promo.SplashRunnable;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: starts the ad SDK, then SplashRunnable opens the after-splash screen after a short delay.
 */
public class BrookhavenRobloxSplash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Appodeal.initialize(this, getString(R.string.ad_app_key),
                Appodeal.INTERSTITIAL | Appodeal.NATIVE | Appodeal.REWARDED_VIDEO);
        // Because the runnable is posted rather than run, nothing is started until 2 seconds of
        // main-looper time pass.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 2000);
    }

}
