// Stand-in for the VPN SDK (stubs/): the VPN states, in the SDK's order.
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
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
