/*
 * Row model for one server country, holding its display name, its server count as text, its code
 * and the SDK Country it came from.
 */
package app.server.ui;

import com.anchorfree.partner.api.data.Country;

public class ServerItem implements Comparable {
    public String countryCode;
    public String displayName;
    public String serverCount;
    public Country server;

    public ServerItem(String displayName, String serverCount, String countryCode, Country server) {
        this.countryCode = countryCode;
        this.displayName = displayName;
        this.serverCount = serverCount;
        this.server = server;
    }

    @Override
    public int compareTo(Object o) {
        String serverCompareName = ((ServerItem) o).displayName;
        // Items are ordered by display name alone, and the result is 0 when the other item's name
        // is null.
        return null != serverCompareName ? this.displayName.compareTo(serverCompareName) : 0;
    }
}
