/*
 * Saves the notification switch's on or off state to the "notification" key of the settings
 * preferences each time the switch changes.
 */
package app.ui.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.free.vpn.ninja.application.settingManager.settingController;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final settingController settings;

    public NotificationSwitchListener(settingController settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor;
        // The stored value follows the button's checked state as it is at the moment of the
        // change.
        if (buttonView.isChecked()) {
            editor = settings.prefs.edit();
            editor.putBoolean("notification", true);
        } else {
            editor = settings.prefs.edit();
            editor.putBoolean("notification", false);
        }
        // apply commits to memory at once and writes to disk in the background, so the UI thread
        // is not blocked.
        editor.apply();
    }
}
