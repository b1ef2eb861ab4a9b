// Stand-in for the ads library's interstitial state (stubs/): holds its ad manager handle.
package c.g.b.b.f.a;

public class sm2 {
    public uk2 e;
}
