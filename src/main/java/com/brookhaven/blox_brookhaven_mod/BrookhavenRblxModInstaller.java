/*
 * Shows the installer layout, and each tap on its install button builds a new Dialog from
 * installer_dialog. The dialog's reward and store buttons each get a listener that holds both this
 * activity and that dialog, so the listener can start an activity from here and then close the
 * dialog.
 */
package com.brookhaven.blox_brookhaven_mod;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.promo.RewardClickListener;
import app.promo.StoreLinkClickListener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The wizard's last screen: its button opens a dialog offering a rewarded video or the store listing.
 */
public class BrookhavenRblxModInstaller extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.installer);
        findViewById(R.id.btn_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created before the listeners so that both can be handed this same
                // instance to dismiss.
                Dialog dialog = new Dialog(BrookhavenRblxModInstaller.this);
                dialog.setContentView(R.layout.installer_dialog);
                dialog.findViewById(R.id.btn_reward).setOnClickListener(
                        new RewardClickListener(BrookhavenRblxModInstaller.this, dialog));
                dialog.findViewById(R.id.btn_store).setOnClickListener(
                        new StoreLinkClickListener(BrookhavenRblxModInstaller.this, dialog));
                dialog.show();
            }
        });
    }

}
