package app.server.ui;

import c.b.c.c.f.d_2;

public class ServerItem implements Comparable {
    public String countryCode;
    public String displayName;
    public String serverId;
    public d_2 server;

    public ServerItem(String displayName, String serverId, String country, d_2 server) {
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
