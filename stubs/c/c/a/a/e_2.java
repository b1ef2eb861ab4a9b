// Stand-in for the billing library's client-state listener (stubs/).
package c.c.a.a;

public interface e_2 {
    /** Setup finished with this result. */
    void a(g_2 result);

    /** Service disconnected. */
    void b();
}
