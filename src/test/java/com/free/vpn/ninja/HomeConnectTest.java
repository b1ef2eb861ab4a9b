/*
 * Drives a full connect and disconnect from the home screen's button, waiting on both the button
 * label and the shadow notification manager. While connected it checks the interstitial ad, the
 * notification text and the connected label against the country the controller picked. A second
 * test stores the "ads" preference before home starts, checks that no interstitial is created, and
 * checks that showInterstitialAd still returns with the ad null.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeConnectTest {

    @Test
    public void connectThenDisconnectFromTheHomeButton() {
        homeController home = TestSupport.startHome();
        assertEquals("Tap To Connect", home.homeViews.connectLabel.getText().toString());
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));

        home.homeViews.connectButton.performClick();
        // The label and the notification change asynchronously, so both are polled together.
        // Exactly one notification is expected while connected.
        waitFor("connected", 30, () -> home.homeViews.connectLabel.getText().toString().equals("DISCONNECT")
                && notifications.size() == 1);
        assertTrue("interstitial shown", home.homeViews.interstitialAd.shown > 0);
        // The country is read only after connecting because the controller chooses it. Its display
        // name through Locale, for example "Germany" for "de" under an English locale, must appear
        // in both texts.
        String country = proxyController.instance.currentCountry;
        // The notification is looked up under the controller's notificationId.
        Notification posted = notifications.getNotification(proxyController.instance.notificationId);
        assertEquals("Connected on " + new Locale("", country).getDisplayCountry(),
                shadowOf(posted).getContentText().toString());
        waitFor("flag", 5, () -> home.homeViews.connectedText.getText().toString()
                .equals("Connected | " + new Locale("", country).getDisplayCountry()));

        home.homeViews.connectButton.performClick();
        // Disconnecting must both reset the label and remove the notification.
        waitFor("disconnected", 30, () -> home.homeViews.connectLabel.getText().toString().equals("Tap To Connect")
                && notifications.size() == 0);
        assertTrue(proxyController.instance.state == app.connection.state.ConnectionState.IDLE);
    }

    @Test
    public void premiumUsersGetNoInterstitial() {
        // The value is committed before startHome so that the home screen reads "ads" as true when
        // it builds its views.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("ads", true).commit();
        homeController home = TestSupport.startHome();
        assertNull(home.homeViews.interstitialAd);
        home.homeViews.showInterstitialAd();
    }
}
