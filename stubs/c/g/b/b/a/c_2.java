// Stand-in for the ads library's ad listener (stubs/): only the closed callback this app uses.
package c.g.b.b.a;

public abstract class c_2 {
    /** The ad was closed. */
    public void m() {
    }
}
