/*
 * Tests the server list from loading through selection. Each test starts home, waits for
 * LOADING_SERVER_SUCCESS, and opens serverController from the servers header or from settings. row
 * finds a server row by its header text on the all-servers page, and disconnect returns the
 * connection to idle. The proxy field holds proxyController.instance, which is shared by every
 * test, so the tests that connect end with disconnect. The checks cover server order, premium
 * marks, where a pick leads, the stored default server and the interstitial shown on fast location
 * and on back.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connection.state.AccountState;
import app.server.ui.CountryListHolder;
import app.server.ui.ServerItem;
import app.server.ui.ServerListLoaderThread;
import app.sdk.connection.u6;

import com.free.vpn.ninja.application.PremiumActivity;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    proxyController proxy = proxyController.instance;

    @Test
    public void serversLoadFreeFirstThenPickingOneConnectsThere() throws InterruptedException {
        homeController home = TestSupport.startHome();
        waitFor("servers loaded", 20, () -> proxy.registrationStatus == AccountState.LOADING_SERVER_SUCCESS);
        List<String> codes = new ArrayList<>();
        for (ServerItem item : CountryListHolder.instance.allServers) {
            codes.add(item.countryCode);
        }
        // This is the exact loading order. France, which is marked premium below, comes after no
        // and ie.
        assertEquals(List.of("us", "de", "gb", "jp", "ch", "no", "ie", "fr", "nl", "ca", "sg", "in", "au"), codes);

        home.findViewById(R.id.header_servers).performClick();
        serverController screen = (serverController) home.openScreens().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        // join must report that a ServerListLoaderThread ran, so the rows are built off the UI
        // thread.
        assertTrue(TestSupport.join(ServerListLoaderThread.class) > 0);
        assertEquals("pager untouched off the UI thread", 1, screen.pager.getAlpha(), 0);
        waitFor("rows", 10, () -> row(screen, "France") != null);
        // The France row shows the premium mark, and the Germany row does not.
        assertEquals(View.VISIBLE, row(screen, "France").findViewById(R.id.premium).getVisibility());
        assertEquals(View.GONE, row(screen, "Germany").findViewById(R.id.premium).getVisibility());

        // Picking a premium country opens PremiumActivity and leaves the list open.
        row(screen, "France").performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, home.openScreens().size());

        // Picking a free country closes the list and hides the panel, and the next connect uses
        // "de".
        row(screen, "Germany").performClick();
        assertTrue(home.openScreens().isEmpty());
        assertEquals(View.GONE, home.serverPanel.getVisibility());
        home.homeViews.connectButton.performClick();
        waitFor("connected", 30, () -> home.homeViews.statusText.equals("DISCONNECT"));
        assertEquals("de", u6.a.get("[vpnAccess]").vpn.session.country);
        disconnect(home);
    }

    @Test
    public void fromSettingsChangeServerStoresTheDefaultThenTheHeaderOpensTheListAgain() {
        homeController home = TestSupport.startHome();
        waitFor("servers loaded", 20, () -> proxy.registrationStatus == AccountState.LOADING_SERVER_SUCCESS);
        home.findViewById(R.id.menu_settings).performClick();
        home.findViewById(R.id.m_change_server_container).performClick();
        // Settings sits at index 0, with the server list pushed on top of it at index 1.
        serverController screen = (serverController) home.openScreens().get(1);
        waitFor("rows", 10, () -> row(screen, "France") != null);
        row(screen, "France").performClick();
        // A pick made from settings stores the default both in AppSettings and in the
        // "default_server" preference. It then closes only the list, leaving settings open.
        assertEquals("fr", app.connection.state.AppSettings.defaultServer);
        assertEquals("fr", android.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("default_server", ""));
        assertEquals(1, home.openScreens().size());

        // Back closes settings, so the header then opens the list at index 0.
        home.onBackPressed();
        home.findViewById(R.id.header_servers).performClick();
        assertTrue(home.openScreens().get(0) instanceof serverController);
    }

    @Test
    public void fastLocationShowsTheInterstitialThenConnectsToACountryOfTheList() {
        homeController home = TestSupport.startHome();
        waitFor("servers loaded", 20, () -> proxy.registrationStatus == AccountState.LOADING_SERVER_SUCCESS);
        home.findViewById(R.id.header_servers).performClick();
        serverController screen = (serverController) home.openScreens().get(0);
        // The ad must be loaded before the click for it to be shown; shown counts the times it was
        // shown.
        waitFor("ad loaded", 5, () -> screen.adLoader.isLoaded());

        screen.fastLocation.performClick();
        assertEquals(1, screen.adLoader.shown);
        waitFor("connected", 30, () -> home.homeViews.statusText.equals("DISCONNECT"));
        assertTrue(home.openScreens().isEmpty());
        // The connected country must be one listed in R.array.countries.
        assertTrue(List.of(home.getResources().getStringArray(R.array.countries))
                .contains(u6.a.get("[vpnAccess]").vpn.session.country));
        disconnect(home);
    }

    @Test
    public void backArrowShowsTheLoadedInterstitialAndReturnsHome() {
        homeController home = TestSupport.startHome();
        waitFor("servers loaded", 20, () -> proxy.registrationStatus == AccountState.LOADING_SERVER_SUCCESS);
        home.findViewById(R.id.header_servers).performClick();
        serverController screen = (serverController) home.openScreens().get(0);
        waitFor("ad loaded", 5, () -> screen.adLoader.isLoaded());

        screen.backButton.performClick();
        // Back shows the loaded ad once and closes the list.
        assertEquals(1, screen.adLoader.shown);
        assertTrue(home.openScreens().isEmpty());
    }

    /** Leaves the VPN idle for the next test of the class, which shares the controller. */
    static void disconnect(homeController home) {
        home.homeViews.connectButton.performClick();
        waitFor("disconnected", 30, () -> home.homeViews.statusText.equals("Tap To Connect"));
    }

    /** The row whose header reads name, on the all-servers page. */
    static View row(serverController screen, String name) {
        // Only rows that are currently children of the list are searched, so null is returned
        // until they are laid out. The R.id.server child is returned instead of the whole row,
        // because the clicks above are performed on it.
        ViewGroup list = screen.pager.findViewById(R.id.server_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.header)).getText().toString().equals(name)) {
                return row.findViewById(R.id.server);
            }
        }
        return null;
    }
}
