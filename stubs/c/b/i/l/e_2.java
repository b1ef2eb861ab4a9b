// Stand-in for the VPN SDK (stubs/): listener of the session's traffic byte counts.
package c.b.i.l;

public interface e_2 {
    void C(long rxBytes, long txBytes);
}
