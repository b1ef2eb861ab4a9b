// Stand-in for the billing library's acknowledge listener (stubs/).
package c.c.a.a;

public interface b_2 {
    /** Acknowledge finished with this result. */
    void a(g_2 result);
}
