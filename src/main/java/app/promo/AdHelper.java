/*
 * Wraps the Appodeal SDK for two jobs: filling a container view with one native ad, and opening an
 * activity with an interstitial tried before it on every second call. Both methods cast the given
 * Context to Activity, so callers must pass an activity. State lives in static fields shared by
 * every caller. The SDK callbacks are set globally rather than per call, and the navigation they
 * trigger uses the context, class and extras captured by the call that set them.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.ArrayList;
import java.util.List;

public class AdHelper {

    // Counts navigations; an interstitial is tried on every second one
    public static int interstitialCounter = 0;

    /**
     * Replaced with an empty list on each loadNativeAd call, then with the SDK's list when a
     * native ad loads; being static, it is shared by every screen that loads one.
     */
    public static List<NativeAd> nativeAds;

    public static void loadNativeAd(final Context context, final NativeAdViewContentStream adView){
        nativeAds = new ArrayList<>();
        // Auto-caching is turned off so native ads are fetched only by the explicit cache call on
        // the next line.
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache((Activity) context, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // Asks for one ad and wraps the first entry in a new content-stream view, which is
                // appended to the container given to loadNativeAd.
                nativeAds = Appodeal.getNativeAds(1);
                NativeAdViewContentStream nativeAdView = new NativeAdViewContentStream(context,
                        nativeAds.get(0));
                adView.addView(nativeAdView);
            }

            // On a load failure the container stays empty and nothing here retries.
            @Override
            public void onNativeFailedToLoad() {

            }

            @Override
            public void onNativeShown(NativeAd nativeAd) {

            }

            @Override
            public void onNativeShowFailed(NativeAd nativeAd) {

            }

            @Override
            public void onNativeClicked(NativeAd nativeAd) {

            }

            @Override
            public void onNativeExpired() {

            }
        });
    }

    public static void openActivityWithAd(final Context context, final Class newActivity,
                                           final Bundle extras) {
        // Example: the counter starts at 0, so the first call opens directly and sets it to 1; the
        // second call resets it to 0 and tries the ad; the third opens directly again.
        if (interstitialCounter == 1) {
            // Reset before the load check, so a call whose ad is not ready still uses up the ad
            // turn and the next call is a plain navigation.
            interstitialCounter = 0;
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                // show() needs an Activity, so a non-activity context makes this cast throw
                // ClassCastException.
                Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
                // Waits for the ad. Only close or show failure start the target activity, with the
                // same extras.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean b) {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                    }

                    @Override
                    public void onInterstitialShown() {

                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        // Builds the same intent as the direct paths, so the user still reaches
                        // the target when the ad cannot be shown.
                        Intent intent = new Intent(context, newActivity);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onInterstitialClicked() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        Intent intent = new Intent(context, newActivity);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onInterstitialExpired() {

                    }
                });
            } else {
                // No interstitial cached: navigate at once; the counter is already 0, so the next
                // call is a direct one.
                Intent intent = new Intent(context, newActivity);
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, newActivity);
            intent.putExtras(extras);
            context.startActivity(intent);
            // Incremented after starting the activity; it only reaches 1 here, because the other
            // branch resets it to 0.
            interstitialCounter ++;
        }
    }

}
