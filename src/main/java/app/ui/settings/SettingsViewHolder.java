/*
 * Holds the settings screen's views and sets their starting state from AppSettings. It also
 * exposes the overlay and flag helpers that the click listener and the animation runnables share.
 * The constructor colours the status bar and syncs the switches and radio. It shows or hides the
 * optimal-location container to match, and starts the overlay fully hidden. Overlay changes go
 * through runOnUiThread and the runnables, while updateFlagImage keeps the flag in step with the
 * optimal switch.
 */
package app.ui.settings;

import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentActivity;

import com.free.vpn.ninja.R;

import app.connection.state.AppSettings;
import app.connection.view.EventHandler;
import c.g.e.t.f0.h_2;

public class SettingsViewHolder {
    public FragmentActivity activity;

    public Switch autoConnectSwitch;

    /**
     * Tracks whether a server flag is shown, so the default image is set only when switching away
     * from a real flag.
     */
    public boolean flagSet = false;
    public ImageView flagImage;

    public Switch optimalSwitch;
    public LinearLayout optimalContainer;

    public RadioButton autoRadio;

    // OVERLAY VARIABLES
    public ConstraintLayout overlay;
    public TextView titleText;
    public TextView messageText;

    // CONSTUCTOR
    public SettingsViewHolder(FragmentActivity a, EventHandler eh, Switch autoConnectSwitch, Switch notificationSwitch, ImageView flagImage, Switch optimalSwitch, LinearLayout optimalContainer, RadioButton autoRadio, ConstraintLayout overlay, TextView titleText, TextView messageText) {
        this.activity = a;

        this.autoConnectSwitch = autoConnectSwitch;
        this.autoRadio = autoRadio;

        this.flagImage = flagImage;
        this.optimalSwitch = optimalSwitch;
        this.optimalContainer = optimalContainer;

        this.overlay = overlay;
        this.titleText = titleText;
        this.messageText = messageText;

        // The window flags let the app draw the status bar background in an opaque colour of its
        // own.
        Window w = a.getWindow();
        //Changing Window Attribute of status bar
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(this.activity.getResources().getColor(R.color.colorPrimary));

        updateFlagImage();
        this.autoConnectSwitch.setChecked(AppSettings.autoConnectEnabled);

        this.optimalSwitch.setChecked(AppSettings.optimalLocationEnabled);

        // A connectType of 1 leaves the radios unchanged, 2 checks the AUTO radio, and any other
        // value changes nothing.
        switch (AppSettings.connectType) {
            case 1:
                break;
            case 2:
                this.autoRadio.setChecked(true);
                break;
        }

        // Starts the container in the state the click listener's animations end in, either alpha 0
        // and invisible or alpha 1 and visible.
        if(this.optimalSwitch.isChecked()) {
            optimalContainer.setAlpha(0);
            optimalContainer.setVisibility(View.INVISIBLE);
        } else {
            optimalContainer.setAlpha(1);
            optimalContainer.setVisibility(View.VISIBLE);
        }

        // Alpha 0 here makes ShowOverlayMessageRunnable take its fade-in path on the first
        // message.
        overlay.setAlpha(0f);
        overlay.setVisibility(View.GONE);

        titleText.setTypeface(null, Typeface.BOLD);
    }

    // Checks whether the overlay message is visible
    public boolean isOverlayVisible(){
        // Only VISIBLE counts as shown, so a GONE or INVISIBLE overlay returns false.
        return View.VISIBLE == overlay.getVisibility();
    }

    // Hide overlay
    public void hideOverlay(){
        // The fade-out runs on the UI thread even when called from another thread.
        this.activity.runOnUiThread(new FadeOutOverlayRunnable(this));
    }

    // Update Image Flag
    public void updateFlagImage() {
        // The flag tracks the optimal switch: when the switch is off, the chosen server's flag is
        // shown.
        if(!optimalSwitch.isChecked()) {
            // An empty defaultServer leaves the image and flagSet unchanged.
            if((null != flagImage) && !AppSettings.defaultServer.equals("")) {
                flagImage.setImageDrawable(h_2.m(activity, AppSettings.defaultServer));
                flagSet = true;
            }
        } else {
            // With the optimal switch on, the default image is loaded only if a server flag is
            // currently shown.
            if(flagSet) {
                flagImage.setImageDrawable(activity.getDrawable(R.drawable.no_flag_default));
                flagSet = false;
            }
        }
    }
}
