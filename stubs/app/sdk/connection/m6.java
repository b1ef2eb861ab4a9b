// Stand-in for the VPN SDK (stubs/): the status of the running session.
package app.sdk.connection;

public class m6 {
    /** Country code the session connected to. */
    public final String d;

    public m6(String country) {
        this.d = country;
    }
}
