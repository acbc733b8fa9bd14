/*
 * Click handler for a dialog on the installer activity that opens this app's own store listing,
 * first through a market: link and, if no app can handle that, through the web URL, then closes
 * the dialog.
 */
package app.promo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brookhaven.blox_brookhaven_mod.BrookhavenRblxModInstaller;

public class StoreLinkClickListener implements View.OnClickListener {

    public final BrookhavenRblxModInstaller installer;
    public final Dialog dialog;

    public StoreLinkClickListener(BrookhavenRblxModInstaller cInstallerActivity, final Dialog cDialog) {
        installer = cInstallerActivity;
        dialog = cDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Built from the running package name, so the link follows whatever application id the
            // build installs under.
            String url = "market://details?id=" + installer.getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            installer.startActivity(i);
        } catch (ActivityNotFoundException exception) {
            // No store app installed, fall back to the web page
            String url = "http://play.google.com/store/apps/details?id=" + installer.getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            installer.startActivity(i);
        }
        // Reached after either branch, so the dialog closes once the store page has been launched.
        dialog.dismiss();
    }

}
