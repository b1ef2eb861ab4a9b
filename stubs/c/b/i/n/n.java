// Stand-in for the VPN SDK (stubs/): the VPN error.
package c.b.i.n;

public class n extends Exception {
    public n(String message, Throwable cause) {
        super(message, cause);
    }

    /** The SDK error for any failure. */
    public static n of(Exception error) {
        return error instanceof n ? (n) error : new n(String.valueOf(error.getMessage()), error);
    }
}
