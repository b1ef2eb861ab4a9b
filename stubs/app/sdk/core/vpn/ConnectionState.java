// Stand-in for the VPN SDK (stubs/): the VPN state carried by connection events.
package app.sdk.core.vpn;

public enum ConnectionState {
    UNKNOWN,
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    DISCONNECTING,
    ERROR
}
