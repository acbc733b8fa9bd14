/*
 * Adds only two public fields to TutorialActivity, which decides how each wizard page behaves.
 */
package com.brookhaven.blox_brookhaven_mod;

import android.os.Bundle;

import app.promo.TutorialActivity;

/**
 * The wizard's page; TutorialActivity keeps the launching extras and the page index here.
 */
public class BrookhavenRobloxActivities extends TutorialActivity {

    public Bundle extras;
    public int startMode;

}
