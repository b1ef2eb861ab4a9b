// Stand-in for the VPN SDK (stubs/): receives the SDK's connection events.
package app.sdk.connection;

public interface ConnectionEventListener {
    void onEvent(Object event);
}
