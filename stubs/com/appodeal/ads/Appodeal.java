package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK (an ad service, not rebuilt): a cached ad is ready at once; callbacks come later. */
public class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;
    public static final int NATIVE = 4;

    private static int ready;
    private static int autoCacheOff;
    private static NativeCallbacks nativeCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void initialize(Activity activity, String appKey, int types) {
        for (int type = INTERSTITIAL; type <= NATIVE; type <<= 1) {
            if ((types & type) != 0) cache(activity, type);
        }
    }

    public static void setAutoCache(int types, boolean autoCache) {
        autoCacheOff = autoCache ? autoCacheOff & ~types : autoCacheOff | types;
    }

    /**
     * Marks the type ready at once without loading anything, and failure callbacks are never sent.
     * The Appodeal SDK loads ads over the network and can report a failure.
     */
    public static void cache(Activity activity, final int type) {
        ready |= type;
        later(() -> {
            if (type == NATIVE && nativeCallbacks != null) nativeCallbacks.onNativeLoaded();
            if (type == INTERSTITIAL && interstitialCallbacks != null) interstitialCallbacks.onInterstitialLoaded(false);
            if (type == REWARDED_VIDEO && rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoLoaded(false);
        });
    }

    public static boolean isLoaded(int type) {
        return (ready & type) != 0;
    }

    /**
     * Sends shown and closed together on the next main-loop pass, with nothing displayed. The
     * Appodeal SDK displays the ad and closes it only when the user dismisses it.
     */
    public static void show(Activity activity, final int type) {
        if (!isLoaded(type)) return;
        ready &= ~type;
        later(() -> {
            if (type == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialShown();
                interstitialCallbacks.onInterstitialClosed();
            }
            if (type == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoShown();
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            }
        });
        if ((autoCacheOff & type) == 0) cache(activity, type);
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        if (isLoaded(NATIVE)) {
            ready &= ~NATIVE;
            ads.add(new NativeAd());
        }
        return ads;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
