// Stand-in for the ads library's ad request (stubs/): carries nothing, there is no ad network.
package c.g.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** Request builder (no options are used by this app). */
    public static class a_2 {
    }
}
