// Stand-in for the VPN SDK (stubs/): the VPN.
package app.sdk.connection;

import app.sdk.tasks.Task;

public interface b7 {
    /** Task of the current app.sdk.core.vpn.ConnectionState. */
    Task getState();

    /** Task of the current SessionInfo (null when idle). */
    Task getSessionInfo();
}
