/*
 * Checks how the shared CountryListHolder builds its server lists. One test feeds a country
 * response through ServerListCallback and checks the full list order and the recents rebuilt from
 * stored names. The other sends seven connect notifications through ConnectedNotifier and checks
 * the recents list and what is stored back. Both compare country codes in order through codes.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;

import app.connection.state.StorageOperation;
import app.proxy.callbacks.ConnectedNotifier;
import app.proxy.callbacks.ServerListCallback;
import app.sdk.connection.m6;
import app.server.ui.CountryListHolder;
import app.server.ui.ServerItem;
import app.storage.PreferenceStore;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;

import com.free.vpn.ninja.application.proxyManager.proxyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    CountryListHolder holder = CountryListHolder.instance;

    @Test
    public void serverListPutsFreeCodesFirstAndRebuildsRecentsInStoredOrder() {
        TestSupport.startHome();
        // The stored order is Japan then France, so the recents built from it are expected as jp,
        // fr.
        PreferenceStore.instance.execute(Arrays.asList("rescent_countries", List.of("Japan", "France")), StorageOperation.SET_SET);
        proxyController controller = new proxyController();
        // The fresh controller borrows the app context of the running singleton.
        controller.appContext = proxyController.instance.appContext;
        // holder is the shared singleton, so its flag and visible list are reset before the
        // callback builds them again.
        holder.initialized = false;
        holder.visibleServers.clear();
        new ServerListCallback(controller).success(new AvailableCountries(List.of(new Country("fr", 3), new Country("au", 1), new Country("jp", 2))));

        assertEquals(List.of("jp", "fr", "au"), codes(holder.allServers));
        assertEquals(List.of("jp", "fr"), codes(holder.visibleServers));
        // The first entry is jp, built from Country("jp", 2), so its count reads "2".
        assertEquals("2", holder.allServers.get(0).serverCount);
    }

    @Test
    public void connectedCountryMovesToTheFrontOfAtMostFiveRecents() {
        TestSupport.startHome();
        holder.allServers.clear();
        holder.visibleServers.clear();
        for (String code : List.of("us", "de", "gb", "jp", "ch", "no")) {
            holder.allServers.add(new ServerItem(code.toUpperCase(), "1", code, new Country(code, 1)));
        }
        ConnectedNotifier notifier = new ConnectedNotifier(proxyController.instance);
        for (String code : List.of("us", "de", "gb", "jp", "ch", "no", "gb")) {
            notifier.success(new m6(code.toUpperCase()));
        }
        // After the six distinct codes, the newest five are no, ch, jp, gb, de, and us drops out.
        // The repeated gb then moves to the front instead of appearing twice.
        assertEquals(List.of("gb", "no", "ch", "jp", "de"), codes(holder.visibleServers));
        assertEquals(List.of("GB", "NO", "CH", "JP", "DE"),
                PreferenceStore.instance.execute(Arrays.asList("rescent_countries", null), StorageOperation.GET_SET));
    }

    static List<String> codes(List<ServerItem> items) {
        List<String> codes = new ArrayList<>();
        for (ServerItem item : items) {
            codes.add(item.countryCode);
        }
        return codes;
    }
}
