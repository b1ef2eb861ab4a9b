// Stand-in for the VPN SDK (stubs/): gives the current session, or null when none runs.
package app.sdk.connection;

public interface SessionProvider {
    SessionInfo get();
}
