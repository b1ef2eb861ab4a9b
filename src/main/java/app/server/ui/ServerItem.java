package app.server.ui;

import com.anchorfree.partner.api.data.Country;

public class ServerItem implements Comparable {
    public String countryCode;
    public String displayName;
    public String serverId;
    public Country server;

    public ServerItem(String displayName, String serverId, String country, Country server) {
        this.countryCode = country;
        this.displayName = displayName;
        this.serverId = serverId;
        this.server = server;
    }

    @Override
    public int compareTo(Object o) {
        String serverCompareName = ((ServerItem) o).displayName;
        return null != serverCompareName ? this.displayName.compareTo(serverCompareName) : 0;
    }
}
