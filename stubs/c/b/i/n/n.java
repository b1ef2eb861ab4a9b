// Stand-in for the VPN SDK (stubs/): the VPN error.
package c.b.i.n;

public class n extends Exception {
    public n(String message, Throwable cause) {
        super(message, cause);
    }
}
