/*
 * Single process-wide holder of the server lists that ServerListCallback fills and the server tabs
 * read.
 */
package app.server.ui;

import app.connection.view.EventHandler;

import java.util.ArrayList;

public class CountryListHolder {
    public static final CountryListHolder instance = new CountryListHolder();
    public EventHandler listener;

    public ArrayList<ServerItem> allServers = new ArrayList<>();
    public ArrayList<String> countryCodes = new ArrayList<>();

    public ServerItem[] countryArray;
    public ArrayList<ServerItem> visibleServers = new ArrayList<>();
    public boolean initialized = false;

    public void setCountryAt(ServerItem item, int position) {
        try {
            // Positions outside countryArray, including -1 from a failed indexOf, are caught and
            // printed instead of thrown.
            countryArray[position] = item;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
