// Stand-in for the VPN SDK (stubs/): callback of a call that yields a result.
package c.b.i.l;

import c.b.i.n.n;

public interface a_2 {
    void a(n error);

    void b(Object result);
}
