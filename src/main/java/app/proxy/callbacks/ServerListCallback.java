/*
 * Turns the SDK's available-countries response into the shared CountryListHolder lists and marks
 * the controller as registered with servers loaded. The lists are built in two passes, so the
 * seven preset country codes lead allServers and all other codes follow in response order. Items
 * named in the stored recent-countries list take that list's slot in countryArray, and the filled
 * slots become visibleServers. Afterwards the listeners are notified and a default country may be
 * chosen.
 */
package app.proxy.callbacks;

import app.connection.state.AccountState;
import app.connection.state.AppSettings;
import app.connection.state.StorageOperation;
import app.connection.state.UiEvent;
import app.server.ui.CountryListHolder;
import app.server.ui.ServerItem;
import app.storage.PreferenceStore;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import c.d.a.b_2;
import c.d.a.c_2;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ServerListCallback implements Callback {

    public final proxyController controller;

    public ServerListCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void failure(VpnException nError) {
        // A failed fetch only records the failure status, so serverLoaded stays false and a later
        // successful response can still build the lists.
        controller.registrationStatus = AccountState.LOADING_SERVER_FAILURE;
    }

    @Override
    public void success(Object data) {

        final AvailableCountries response = (AvailableCountries) data;

        // Ugly indicator to ensure we are only populationg the list on first creation
        if (!controller.serverLoaded) {

            boolean isLoaded = controller.loaded;
            // Both flags are set before the lists are built, so any later success response returns
            // immediately.
            controller.registered = true;
            controller.serverLoaded = true;

            // Reads the stored recent-country names; their order decides each item's slot in
            // countryArray and their count decides the array's length.
            ArrayList<String> rcChosen = (ArrayList<String>) PreferenceStore.instance.execute(Arrays.asList(new Object[]{"rescent_countries", null}), StorageOperation.GET_SET);

            CountryListHolder chosenCountry = CountryListHolder.instance;

            List<Country> servers = response.getCountries();

            // allServers is cleared even when the holder is already initialized, and in that case
            // it stays empty after this callback.
            chosenCountry.allServers.clear();

            // If we have already got one of the list we should not do it again.
            if (!chosenCountry.initialized) {

                chosenCountry.initialized = true;
                // Example: three stored names give a three-slot array, and an item whose name is
                // second in the store lands at index 1.
                chosenCountry.countryArray = new ServerItem[rcChosen.size()];
                Locale place;

                // Add some predefined server that we wants to be on top
                for (int i = 0; i < servers.size(); i++) {

                    if (servers.get(i).getCountry().equals("de")
                            || servers.get(i).getCountry().equals("ch")
                            || servers.get(i).getCountry().equals("us")
                            || servers.get(i).getCountry().equals("no")
                            || servers.get(i).getCountry().equals("jp")
                            || servers.get(i).getCountry().equals("ie")
                            || servers.get(i).getCountry().equals("gb")) {
                        // A Locale with an empty language turns the country code into the country
                        // name localized for display.
                        place = new Locale("", servers.get(i).getCountry());
                        ServerItem item = new ServerItem(place.getDisplayCountry(), "" + servers.get(i).getServers(), servers.get(i).getCountry(), servers.get(i));

                        if (rcChosen.contains(item.displayName) || chosenCountry.countryCodes.contains(item.countryCode)) {
                            // An item matched only through countryCodes gets -1 from indexOf, and
                            // setCountryAt catches the resulting exception; such an item still
                            // goes into allServers.
                            chosenCountry.setCountryAt(item, rcChosen.indexOf(item.displayName));
                        }

                        chosenCountry.allServers.add(item);
                    }
                }

                for (int i = 0; i < servers.size(); i++) {
                    if (!(servers.get(i).getCountry().equals("de")
                            || servers.get(i).getCountry().equals("ch")
                            || servers.get(i).getCountry().equals("us")
                            || servers.get(i).getCountry().equals("no")
                            || servers.get(i).getCountry().equals("jp")
                            || servers.get(i).getCountry().equals("ie")
                            || servers.get(i).getCountry().equals("gb"))) {

                        place = new Locale("", servers.get(i).getCountry());
                        ServerItem item = new ServerItem(place.getDisplayCountry(), "" + servers.get(i).getServers(), servers.get(i).getCountry(), servers.get(i));

                        if (rcChosen.contains(item.displayName) || chosenCountry.countryCodes.contains(item.countryCode)) {
                            chosenCountry.setCountryAt(item, rcChosen.indexOf(item.displayName));
                        }

                        chosenCountry.allServers.add(item);
                    }
                }

                // Slots with no matching server stay null and are skipped, so visibleServers keeps
                // the stored order without gaps.
                for (ServerItem country : chosenCountry.countryArray) {
                    if (country != null) {
                        chosenCountry.visibleServers.add(country);
                    }
                }
            }

            if (chosenCountry.listener != null) {
                // The listener is told to reload even when the lists were not rebuilt.
                chosenCountry.listener.handleEvent(null, UiEvent.ON_LOAD_LIST);
            }

            controller.registrationStatus = AccountState.LOADING_SERVER_SUCCESS;

            // Z() is called on every b_2 in the b collection of the c_2 obtained for the app
            // context.
            c_2 registry = c_2.a(controller.appContext);
            for (b_2 callback : registry.b) {
                callback.Z();
            }

            // Fall back to the default server when no country is selected yet
            if (controller.currentCountry.equals("")) {
                // Only an empty currentCountry is changed: a stored default server is used when
                // auto-select is off, and otherwise the value stays empty.
                if (!AppSettings.autoSelect && !AppSettings.defaultServer.equals("")) {
                    controller.currentCountry = AppSettings.defaultServer;
                } else {
                    controller.currentCountry = "";
                }
            }
        }
    }
}
