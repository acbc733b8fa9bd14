package com.appodeal.ads;

/** Stand-in for the ad SDK's native ad callbacks. */
public interface NativeCallbacks {

    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeShown(NativeAd nativeAd);

    void onNativeShowFailed(NativeAd nativeAd);

    void onNativeClicked(NativeAd nativeAd);

    void onNativeExpired();
}
