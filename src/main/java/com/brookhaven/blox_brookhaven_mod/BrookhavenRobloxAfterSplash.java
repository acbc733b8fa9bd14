/*
 * Shows the after_splash layout. Its start button puts mainKey 0 into a Bundle and passes it with
 * the wizard page class to AdHelper.openActivityWithAd, so the wizard starts at its first page.
 */
package com.brookhaven.blox_brookhaven_mod;

import android.os.Bundle;
import android.view.View;

import app.promo.AdHelper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: its button opens the wizard's first page.
 */
public class BrookhavenRobloxAfterSplash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.after_splash);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                // mainKey picks the wizard page, and 0 is the first of the five pages the tests
                // walk through.
                extras.putInt("mainKey", 0);
                AdHelper.openActivityWithAd(BrookhavenRobloxAfterSplash.this,
                        BrookhavenRobloxActivities.class, extras);
            }
        });
    }

}
