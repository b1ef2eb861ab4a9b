// Stand-in for the VPN SDK (stubs/): a component told when the server list has loaded.
package c.d.a;

public interface b_2 {
    void Z();

    /** A holder of the controller that such components are built from. */
    interface a_2 {
    }
}
