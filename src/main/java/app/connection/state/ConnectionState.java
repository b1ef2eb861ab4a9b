/*
 * Defines twelve connection phases, from unknown and idle through several connecting steps to
 * error.
 */
package app.connection.state;

public enum ConnectionState {

    UNKNOWN,
    CONNECTED,
    IDLE,
    RECONFIGURING,
    PAUSED,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    DISCONNECTING,
    CHANGING_SERVER,
    CONNECTING_SERVER,
    ERROR
}
