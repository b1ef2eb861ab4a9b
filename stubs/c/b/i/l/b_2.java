// Stand-in for the VPN SDK (stubs/): callback of a call that completes without a result.
package c.b.i.l;

import c.b.i.n.n;

public interface b_2 {
    void a(n error);

    void b();
}
