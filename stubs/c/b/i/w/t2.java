// Stand-in for the VPN SDK (stubs/): the VPN states, in the SDK's order.
package c.b.i.w;

public enum t2 {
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
