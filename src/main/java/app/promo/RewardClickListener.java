/*
 * Handles a click in a dialog shown on the installer activity: it plays a rewarded video if one is
 * cached and opens a fixed game web page once the video closes or fails to show, or opens that
 * page at once when no video is ready. The dialog is dismissed on the same click in every branch,
 * without waiting for the video.
 */
package app.promo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.brookhaven.blox_brookhaven_mod.BrookhavenRblxModInstaller;

public class RewardClickListener implements View.OnClickListener {

    /**
     * The activity used both to show the video and to start the view intent for the page.
     */
    public final BrookhavenRblxModInstaller installer;
    public final Dialog dialog;

    public RewardClickListener(BrookhavenRblxModInstaller cInstallerActivity, final Dialog cDialog) {
        installer = cInstallerActivity;
        dialog = cDialog;
    }

    @Override
    public void onClick(View view) {
        // Checked first so show() is only called with a cached video; otherwise the page opens
        // immediately.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)){
            Appodeal.show(installer, Appodeal.REWARDED_VIDEO);
            // Registered right after show() for this click. Only show failure and close start the
            // page.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded(boolean b) {

                }

                @Override
                public void onRewardedVideoFailedToLoad() {

                }

                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoShowFailed() {
                    // The page also opens after a failed show, so the user is not left on the
                    // dialog with nothing happening.
                    String url = "https://www.roblox.com/games/4924922222/Brookhaven-RP";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    installer.startActivity(i);
                }

                // Finishing the video triggers nothing here; the page opens from the close
                // callback instead.
                @Override
                public void onRewardedVideoFinished(double v, String s) {

                }

                @Override
                public void onRewardedVideoClosed(boolean b) {
                    String url = "https://www.roblox.com/games/4924922222/Brookhaven-RP";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    installer.startActivity(i);
                }

                @Override
                public void onRewardedVideoExpired() {

                }

                @Override
                public void onRewardedVideoClicked() {

                }
            });
        } else {
            String url = "https://www.roblox.com/games/4924922222/Brookhaven-RP";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            installer.startActivity(i);
        }
        // Runs right after show() or startActivity() returns in either branch, not from a
        // callback, so the dialog is gone while the video plays.
        dialog.dismiss();
    }

}
