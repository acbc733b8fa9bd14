package com.appodeal.ads;

/** Stand-in for the ad SDK's native ad (not rebuilt). */
public class NativeAd {
}
