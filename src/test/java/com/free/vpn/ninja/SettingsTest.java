/*
 * Drives the settings screen from the home screen: open clicks the menu item, lets the main looper
 * run and fetches the controller from AppComponents. One test checks the notification switch
 * against the stored preference and the auto-connect flags. The other checks the order in which
 * back closes things.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.components.AppComponents;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.settingManager.settingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static settingController open(homeController home) {
        home.findViewById(R.id.menu_settings).performClick();
        // Idling runs the work posted by the click, so the screen is open before its controller is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return AppComponents.instance.settingController;
    }

    @Test
    public void notificationIsStoredAndRestoredAndAutoConnectFlipsItsOwnFlag() {
        homeController home = TestSupport.startHome();
        settingController settings = open(home);
        assertTrue(settings.notificationSwitch.isChecked());
        settings.notificationSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default here is true, so this passes only if the click wrote false under
        // "notification".
        assertFalse(home.preferences.getBoolean("notification", true));

        home.onBackPressed();
        assertTrue(home.openScreens().isEmpty());
        // Reopening reads the stored false back into the switch.
        assertFalse(open(home).notificationSwitch.isChecked());

        // The controller is read again so that the next clicks go to the controller of the
        // reopened screen.
        settings = AppComponents.instance.settingController;
        settings.autoConnectContainer.performClick();
        assertTrue(settings.autoConnectSwitch.isChecked() && settings.defaultAutoConnect && settings.defaultNotify);
    }

    @Test
    public void backClosesAnOpenOverlayFirstThenTheScreen() {
        homeController home = TestSupport.startHome();
        settingController settings = open(home);
        settings.alertDialog.setVisibility(View.VISIBLE);
        settings.alertDialog.setAlpha(1);

        // With the overlay showing, the first back click only hides it. A second of looper time
        // lets any delayed hiding finish, and the screen stays open.
        settings.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(settings.settingManager.isOverlayVisible());
        assertEquals(1, home.openScreens().size());

        settings.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.openScreens().isEmpty());
        assertEquals(View.GONE, home.serverPanel.getVisibility());
    }
}
