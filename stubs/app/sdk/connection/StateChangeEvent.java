// Stand-in for the VPN SDK (stubs/): event of a VPN state change.
package app.sdk.connection;

import app.sdk.core.vpn.ConnectionState;

public class StateChangeEvent {
    public final ConnectionState state;

    public StateChangeEvent(ConnectionState state) {
        this.state = state;
    }
}
