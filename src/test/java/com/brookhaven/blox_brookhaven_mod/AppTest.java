/*
 * Drives the app's activities under Robolectric and checks the launch, wizard paging, the fetched
 * page picture, the native ad, interstitial pacing and the installer dialog's two buttons. Every
 * https URL is answered with one local PNG. Before each test, the Appodeal class's static state
 * and AdHelper's counter are zeroed, so ad readiness never carries from one test to the next.
 * Helpers build a wizard page for a mainKey, open the installer dialog, fire an ad-load failure
 * callback by reflection, and return the next started intent after the main looper's queue has
 * run.
 */
package com.brookhaven.blox_brookhaven_mod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import app.promo.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The https URLs fetched; each gets a 40x30 PNG from this machine. */
    private static final List<String> fetched = new CopyOnWriteArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by installerDialog so the reward test can cache a video against the activity that owns
     * the dialog.
     */
    private Activity installer;

    @BeforeClass
    public static void servePictures() throws IOException {
        // Written once per class run; the same file answers every https request from every test.
        File png = File.createTempFile("picture", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The JVM accepts only one such factory, so it is registered in a @BeforeClass method and
        // never twice. Returning null for other protocols leaves them on their default handlers,
        // which include the file: URL the handler opens.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                fetched.add(url.toString());
                // Records the URL, then serves the local file whatever was asked for, so any page
                // picture decodes to 40x30.
                return png.toURI().toURL().openConnection();
            }
        });
    }

    @Before
    public void resetAds() throws IllegalAccessException {
        // Starts the every-second-navigation count at 0, so the first Next in a test never shows
        // an ad.
        AdHelper.interstitialCounter = 0;
        // Static fields outlive a test. Zeroing every non-final one (ints to 0, callback
        // references to null) clears both the ready and autoCacheOff masks and any listeners left
        // by an earlier activity.
        for (Field field : Appodeal.class.getDeclaredFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == int.class ? 0 : null);
            }
        }
    }

    @Test
    public void launchStartsAdsThenOpensAfterSplashAndFinishes() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(BrookhavenRobloxSplash.class, launch).setup().get();
        // initialize marks the requested types ready at once, so the interstitial counts as loaded
        // before the splash delay ends.
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        // Nothing has started yet, because the runnable is still waiting on its delay.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advances the clock by exactly the 2000 ms delay, which runs the posted SplashRunnable.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BrookhavenRobloxAfterSplash.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensTheFirstWizardPage() {
        Robolectric.setupActivity(BrookhavenRobloxAfterSplash.class).findViewById(R.id.btn_start).performClick();
        assertPage(started(), 0);
    }

    @Test
    public void eachWizardPageShowsTitleIndicatorAndBack() {
        // Pages 0 to 4 show indicators 1/5 to 5/5, and even the first page has a visible Back
        // button.
        for (int n = 0; n < 5; n++) {
            BrookhavenRobloxActivities page = page(n);
            assertFalse(text(page, R.id.mTitle).isEmpty());
            assertEquals((n + 1) + "/5", text(page, R.id.pos_page));
            assertEquals(View.VISIBLE, page.findViewById(R.id.btn_pre).getVisibility());
        }
        assertEquals("Before installing Game Mod, follow this smart wizard first ", text(page(0), R.id.mTitle));
    }

    @Test
    public void pagePictureIsFetchedAndCroppedToItsView() throws InterruptedException {
        fetched.clear();
        ImageView picture = page(1).findViewById(R.id.mModPics);
        // The picture is fetched on a background pool and handed to the main looper, so the test
        // polls up to 500 times, 10 ms apart (about 5 s), idling the looper each time.
        for (int i = 0; i < 500 && picture.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Page 1 fetches exactly one picture, and the handler has logged each https URL.
        assertEquals(List.of("https://assets.example/wizard/Roblox02.png"), fetched);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The view is wider than the 40-pixel source, so matching widths means the picture was
        // scaled up. Equal width and height then show it was cropped to the view's box.
        assertTrue(picture.getWidth() > 40);
        assertEquals(picture.getWidth(), bitmap.getWidth());
        assertEquals(picture.getHeight(), bitmap.getHeight());
    }

    @Test
    public void pageShowsANativeAd() {
        ViewGroup container = page(0).findViewById(R.id.mNatA);
        // Loading the page takes the one cached native ad and shows it as the container's only
        // child.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdViewContentStream);
    }

    @Test
    public void nextAndBackStepThroughTheWizard() {
        // From page 2, Next starts page 3 and Back starts page 1. Back on page 0 returns to the
        // start screen, and Next on page 4 leaves the wizard for the installer.
        page(2).findViewById(R.id.btn_next).performClick();
        assertPage(started(), 3);
        page(2).findViewById(R.id.btn_pre).performClick();
        assertPage(started(), 1);
        page(0).findViewById(R.id.btn_pre).performClick();
        assertEquals(BrookhavenRobloxAfterSplash.class.getName(), started().getComponent().getClassName());
        page(4).findViewById(R.id.btn_next).performClick();
        assertEquals(BrookhavenRblxModInstaller.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void everySecondNavigationShowsACachedInterstitialFirst() throws ReflectiveOperationException {
        BrookhavenRobloxActivities page = page(0);
        // With auto-cache off, showing the interstitial does not re-cache it, so only one ad is
        // ready in the whole test.
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        Appodeal.cache(page, Appodeal.INTERSTITIAL);
        View next = page.findViewById(R.id.btn_next);
        // First click: the counter is odd, so the next page starts at once without idling.
        next.performClick();
        assertPage(shadowOf(app).getNextStartedActivity(), 1);
        // The second click shows the cached ad, and navigation waits for its callbacks.
        next.performClick();
        // A load failure reported while the ad shows must not start the page. Only after started()
        // idles the looper does the posted closed callback move to page 1.
        nextCacheFails("interstitialCallbacks", "onInterstitialFailedToLoad");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertPage(started(), 1);
        // None is cached now: the next second navigation goes at once too
        next.performClick();
        // Clicks three and four start page 1 straight away, with no idle between them, because no
        // interstitial is ready to wait on.
        next.performClick();
        assertPage(shadowOf(app).getNextStartedActivity(), 1);
        assertPage(shadowOf(app).getNextStartedActivity(), 1);
    }

    @Test
    public void rewardButtonOpensTheGamePageAfterACachedVideoOrAtOnce() throws ReflectiveOperationException {
        Dialog dialog = installerDialog();
        // No video is cached after resetAds, so the tap opens an ACTION_VIEW intent at once and
        // closes the dialog.
        dialog.findViewById(R.id.btn_reward).performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertFalse(dialog.isShowing());

        dialog = installerDialog();
        // Caches against the activity that the second installerDialog call just created.
        Appodeal.cache(installer, Appodeal.REWARDED_VIDEO);
        dialog.findViewById(R.id.btn_reward).performClick();
        // As with the interstitial, a failure while the video plays starts nothing. The closed
        // callback, run by the idle in started(), opens the same game URI as the first tap.
        nextCacheFails("rewardedVideoCallbacks", "onRewardedVideoFailedToLoad");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        assertEquals(game.getData(), started().getData());
    }

    @Test
    public void storeButtonOpensTheStoreAppOrElseTheWebListing() {
        String id = "details?id=" + app.getPackageName();
        // With this check on, starting an intent that no activity resolves throws instead of being
        // recorded. At first only the web listing resolves, so the store button falls back to it.
        shadowOf(app).checkActivities(true);
        handles("http://play.google.com/store/apps/" + id);
        Dialog dialog = installerDialog();
        dialog.findViewById(R.id.btn_store).performClick();
        assertEquals("http://play.google.com/store/apps/" + id, started().getDataString());
        assertFalse(dialog.isShowing());

        handles("market://" + id);
        installerDialog().findViewById(R.id.btn_store).performClick();
        assertEquals("market://" + id, started().getDataString());
    }

    private BrookhavenRobloxActivities page(int mainKey) {
        // The extra is read by the page itself, so any index can be built directly without going
        // through navigation.
        Intent intent = new Intent(app, BrookhavenRobloxActivities.class).putExtra("mainKey", mainKey);
        // setup runs create, start and resume and makes the window visible, so views are laid out
        // and can be clicked.
        return Robolectric.buildActivity(BrookhavenRobloxActivities.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Dialog installerDialog() {
        installer = Robolectric.setupActivity(BrookhavenRblxModInstaller.class);
        installer.findViewById(R.id.btn_install).performClick();
        // The dialog is taken from Robolectric's record of the most recently created Dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void handles(String url) {
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
    }

    /** What the ad SDK calls when caching the next ad fails while one is shown. */
    private static void nextCacheFails(String callbacks, String method) throws ReflectiveOperationException {
        // Reads the private static listener the activity registered and calls the named
        // no-argument method on it. It fails if no listener is set.
        Field field = Appodeal.class.getDeclaredField(callbacks);
        field.setAccessible(true);
        field.getType().getMethod(method).invoke(field.get(null));
    }

    /** The next activity started once the main thread has run what is posted. */
    private Intent started() {
        // Idling first runs anything posted, such as ad callbacks, so starts that they trigger are
        // recorded before the read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertPage(Intent intent, int mainKey) {
        assertEquals(BrookhavenRobloxActivities.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing mainKey fail the check instead of passing as 0.
        assertEquals(mainKey, intent.getIntExtra("mainKey", -1));
    }
}
