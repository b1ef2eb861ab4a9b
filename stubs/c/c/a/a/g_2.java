// Stand-in for the billing library's result (stubs/): a response code and a debug message.
package c.c.a.a;

public class g_2 {
    /** Response code: 0 ok, 1 user cancelled, 7 already owned, 8 not owned, -1 disconnected ... */
    public int a;
    /** Debug message. */
    public String b;

    public g_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "g_2{code=" + a + ", message=" + b + "}";
    }
}
