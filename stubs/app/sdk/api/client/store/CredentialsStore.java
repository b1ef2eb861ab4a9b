// Stand-in for the VPN SDK (stubs/): keeps the last VPN credentials the backend gave.
package app.sdk.api.client.store;

public class CredentialsStore {
    public volatile String credentials;
}
