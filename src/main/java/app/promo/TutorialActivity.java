/*
 * Base screen for a five-page setup wizard; the page index 0–4 arrives in the launching intent
 * under "mainKey" and drives the title, the page counter, the picture URL and where each button
 * leads. onCreate fills the views, starts an image load for the page picture and a native ad load,
 * then wires both buttons. The code casts itself to BrookhavenRobloxActivities to store the extras
 * and index, so it only works as that subclass. Next and Previous change the index by one through
 * AdHelper, which may show an interstitial first; Previous on page 0 goes to the post-splash
 * screen and Next on page 4 to the installer.
 */
package app.promo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import c.g.a.i;
import c.g.a.n.w.c.l;
import c.g.a.n.w.c.q;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.brookhaven.blox_brookhaven_mod.BrookhavenRblxModInstaller;
import com.brookhaven.blox_brookhaven_mod.BrookhavenRobloxActivities;
import com.brookhaven.blox_brookhaven_mod.BrookhavenRobloxAfterSplash;
import com.brookhaven.blox_brookhaven_mod.R;

public abstract class TutorialActivity extends AppCompatActivity {

    public AppCompatImageView picture;
    public AppCompatTextView title;
    public Button prevButton;
    public Button nextButton;
    public TextView pageIndicator;
    public NativeAdViewContentStream nativeAdView;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.brookhavennewrobloxtemplate);
        title = findViewById(R.id.mTitle);
        pageIndicator = findViewById(R.id.pos_page);
        // readStartMode is called again at each later use, re-reading the intent; it also sets
        // startMode on the activity, which the button handlers read later.
        title.setText(getTitleText(readStartMode()));
        picture = findViewById(R.id.mModPics);
        // Glide load of the page picture into the image view
        c.g.a.n.u.e0.b_2.f(this,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        c.g.a.j requestManager = c.g.a.b_2.b(this).f.c(this);
        String pictureUrl = null;
        // Maps page 0–4 to one of five image URLs; any other index leaves pictureUrl null, and
        // that null is what goes into w().
        switch (readStartMode()){
            case 0:
                pictureUrl = "https://assets.example/wizard/Roblox01.png";
                break;
            case 1:
                pictureUrl = "https://assets.example/wizard/Roblox02.png";
                break;
            case 2:
                pictureUrl = "https://assets.example/wizard/Roblox03.png";
                break;
            case 3:
                pictureUrl = "https://assets.example/wizard/Roblox04.png";
                break;
            case 4:
                pictureUrl = "https://assets.example/wizard/Roblox05.png";
                break;
        }
        i request = new i(requestManager.a, requestManager, Drawable.class, requestManager.b).w(pictureUrl);
        c.g.a.t.j.a();
        c.g.a.n.u.e0.b_2.f(picture, "Argument must not be null");
        c.g.a.r.a_2 options;
        // Scale-dependent options are used only when bit 2048 of the request's a field is clear,
        // its n flag is set and the view has a scale type; otherwise the request is used as is.
        if (!c.g.a.r.a_2.e(request.a, 2048) && request.n && picture.getScaleType() != null) {
            switch (picture.getScaleType()) {
                case CENTER_CROP:
                    // Each matching branch works on request.clone(), so request itself keeps its
                    // settings while options carries the scale-specific ones.
                    options = request.clone().g(l.c_4, new c.g.a.n.w.c.i());
                    break;
                case CENTER_INSIDE:
                    options = request.clone().g(l.b, new c.g.a.n.w.c.j());
                    // The inside and fit branches also set y on the clone; the CENTER_CROP branch
                    // does not.
                    options.y = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().g(l.a, new q());
                    options.y = true;
                    break;
                case FIT_XY:
                    options = request.clone().g(l.b, new c.g.a.n.w.c.j());
                    options.y = true;
                    break;
                // CENTER, MATRIX and any other scale type get no extra options.
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        Class transcodeClass = request.C;
        c.g.a.r.j.e_2 target;
        // The wrapper around the image view depends on the request's class: Bitmap gets one kind,
        // any Drawable type another, and anything else throws IllegalArgumentException before the
        // load is issued.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new c.g.a.r.j.b_2(picture);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.g.a.r.j.d_2(picture);
        }
        // Issues the request with the chosen target and options.
        request.v(target, null, options, c.g.a.t.e_2.a);
        prevButton = findViewById(R.id.btn_pre);
        nextButton = findViewById(R.id.btn_next);
        // Previous stays visible even on the first page, where it leads back to the post-splash
        // screen.
        prevButton.setVisibility(Button.VISIBLE);
        pageIndicator.setText(getPageText(readStartMode()));
        nativeAdView = findViewById(R.id.mNatA);
        // Runs after nativeAdView has been found, because AdHelper adds the loaded ad view into
        // it.
        loadNativeAd();
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrookhavenRobloxActivities activities = (BrookhavenRobloxActivities) TutorialActivity.this;
                Bundle bundle = new Bundle();
                // Previous sends page N back as N-1 in a new bundle, e.g. page 3 puts mainKey 2;
                // page 0 leaves the wizard with no ad check and without finishing this screen.
                if (activities.startMode == 0) {
                    activities.startActivity(new Intent(activities, BrookhavenRobloxAfterSplash.class));
                } else {
                    if (activities.startMode == 1) bundle.putInt("mainKey", 0); else
                            if (activities.startMode == 2) bundle.putInt("mainKey", 1); else
                                    if (activities.startMode == 3) bundle.putInt("mainKey", 2); else
                                        if (activities.startMode == 4) bundle.putInt("mainKey", 3);
                    // Relaunches the same activity class with the new index; this instance is not
                    // finished here.
                    AdHelper.openActivityWithAd(activities, BrookhavenRobloxActivities.class, bundle);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrookhavenRobloxActivities activities = (BrookhavenRobloxActivities) TutorialActivity.this;
                Bundle bundle = new Bundle();
                // Next sends page N on as N+1, e.g. page 0 puts mainKey 1; page 4 opens the
                // installer directly and returns before the ad helper, so that step never counts
                // toward the interstitial.
                if (activities.startMode == 0) bundle.putInt("mainKey", 1); else
                        if (activities.startMode == 1) bundle.putInt("mainKey", 2); else
                                if (activities.startMode == 2) bundle.putInt("mainKey", 3); else
                                    if (activities.startMode == 3) bundle.putInt("mainKey", 4);
                    else if (activities.startMode == 4) {
                        activities.startActivity(new Intent(activities, BrookhavenRblxModInstaller.class));
                        return;
                    }
                // Reached for pages 0–3; an index outside 0–4 sends an empty bundle, which
                // readStartMode reads back as page 0.
                AdHelper.openActivityWithAd(activities, BrookhavenRobloxActivities.class, bundle);
            }
        });

    }

    // Reads the wizard page index from the launching intent and stores it on the activity
    private int readStartMode(){
        // The cast ties this base class to BrookhavenRobloxActivities, whose extras and startMode
        // fields hold the result.
        BrookhavenRobloxActivities activities = (BrookhavenRobloxActivities) this;
        activities.extras = activities.getIntent().getExtras();
        // A missing mainKey falls back to page 0.
        activities.startMode = activities.extras.getInt("mainKey", 0);
        return activities.startMode;
    }

    private void loadNativeAd(){
        // Passes this activity as the Context, which AdHelper casts to Activity for its cache
        // call.
        AdHelper.loadNativeAd(this, nativeAdView);
    }

    /**
     * Returns null outside 0–4, the same range as getPageText and the picture switch.
     */
    private String getTitleText(int a){
        String retValue = null;
        if (a == 0){
            // The app name comes from string resources, so the first page follows the app's label.
            retValue = "Before installing " + getString(R.string.app_name) + ", follow this smart wizard first ";
        } else if (a == 1){
            retValue = "you need to have Roblox App To play " + getString(R.string.app_name) + ", Install roblox App\n Go to Play store and search for Roblox App";
        } else if (a == 2){
            retValue = "Click Install roblox button App and wait for installation to complete";
        } else if (a == 3){
            retValue = "Click in Sign Up to Create your main profile in Roblox App";
        } else if (a == 4){
            retValue = "In the end, Fulfill your real Real Info and Sign Up, Done!";
        } else return null;
        return retValue;
    }

    /**
     * Formats the page counter for indexes 0–4 as one-based out of five, e.g. 2 gives "3/5"; other
     * values return null, which setText shows as empty.
     */
    private String getPageText(int a){
        String retValue = null;
        if (a == 0){
            retValue = "1/5";
        } else if (a == 1){
            retValue = "2/5";
        } else if (a == 2){
            retValue = "3/5";
        } else if (a == 3){
            retValue = "4/5";
        } else if (a == 4){
            retValue = "5/5";
        } else return null;
        return retValue;
    }


}
