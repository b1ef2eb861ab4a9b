// Stand-in for the VPN SDK (stubs/): gives the VPN whose state and session are asked for.
package app.sdk.connection;

public interface VpnStateProvider {
    b7 get();
}
