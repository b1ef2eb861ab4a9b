// Stand-in for the VPN SDK (stubs/): listener of VPN state changes.
package c.b.i.l;

import c.b.i.n.n;
import c.b.i.w.t2;

public interface h_2 {
    void t0(t2 state);

    void u0(n error);
}
