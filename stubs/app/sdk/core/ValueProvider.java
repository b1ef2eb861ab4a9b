// Stand-in for the VPN SDK (stubs/): gives the value a loader needs.
package app.sdk.core;

public interface ValueProvider {
    Object provide();
}
