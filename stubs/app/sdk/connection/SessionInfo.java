// Stand-in for the VPN SDK (stubs/): what the current session connected to.
package app.sdk.connection;

import app.sdk.core.data.ServerLocation;

public class SessionInfo {
    public final String country;
    public final String transport;
    public final ServerLocation location;
    public final String serverIp;

    public SessionInfo(String country, String transport, ServerLocation location, String serverIp) {
        this.country = country;
        this.transport = transport;
        this.location = location;
        this.serverIp = serverIp;
    }
}
