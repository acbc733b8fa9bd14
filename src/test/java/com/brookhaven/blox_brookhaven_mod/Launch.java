/*
 * Rebuilds each started activity in turn, keeping the newest one in top and the number of screens
 * saved so far in screens. settle advances the main looper 3 s and returns the next started
 * intent. follow keeps building activities until none is left, and show captures the state once
 * the taps have settled. windows, views and add give show and the tap search the same view order:
 * the activity's tree first, then a showing dialog's tree.
 */
package com.brookhaven.blox_brookhaven_mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, not a test: Robolectric as the host. Starts the launcher, follows the activities started,
 * prints the URLs opened, taps the buttons named in -Dtaps="Start;Next" (a showing dialog's first), and after
 * each step prints the screen's texts and saves it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity top;
    private int screens;

    @Test
    public void run() throws Exception {
        // The launch intent names the splash activity, and following it also picks up the
        // after-splash screen that the splash starts later.
        follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        // An unset property splits to a single empty word, which the next line skips.
        for (String word : System.getProperty("taps", "").split(";")) {
            if (word.isEmpty()) continue;
            View button = null;
            // The loop never stops early, so the last match wins. Because a dialog's views come
            // after the activity's, a dialog's button beats one with the same text beneath it.
            for (View view : views()) {
                if (view instanceof Button && word.contentEquals(((Button) view).getText())) button = view;
            }
            if (button == null) System.out.println("no button " + word);
            else button.performClick();
            // A tap may start an activity directly or through something posted, so the looper is
            // settled before following.
            follow(settle());
            show(word);
        }
    }

    private void follow(Intent intent) throws ClassNotFoundException {
        // Each pass settles again, so a start that leads to another start is followed to the end.
        for (; intent != null; intent = settle()) {
            // ACTION_VIEW intents name a URI, not a class in this app, so they are only printed.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                System.out.println("opens " + intent.getData());
            } else {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                top = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            }
        }
    }

    private Intent settle() {
        // Three seconds is longer than the splash's 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    private List<View> windows() {
        List<View> windows = new ArrayList<>(List.of(top.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked, and only while it is showing.
        if (dialog != null && dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        return windows;
    }

    private List<View> views() {
        List<View> views = new ArrayList<>();
        for (View window : windows()) add(window, views);
        return views;
    }

    /**
     * Depth-first, with each parent listed before its children.
     */
    private static void add(View view, List<View> views) {
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            add(((ViewGroup) view).getChildAt(i), views);
        }
    }

    private void show(String step) throws IOException {
        View screen = top.getWindow().getDecorView();
        // The image takes the activity window's size, and each window is drawn onto it in turn, so
        // a dialog lands on top.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (View window : windows()) window.draw(new Canvas(bitmap));
        // The counter is pre-incremented, so the first file is screen-1. The target folder must
        // already exist for the write to succeed.
        String file = "target/screen-" + ++screens + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== after " + step + ": " + top.getClass().getSimpleName() + ", saved as " + file);
        for (View view : views()) {
            // Hidden views and empty texts are skipped, so only what a user would see is printed.
            if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
    }
}
