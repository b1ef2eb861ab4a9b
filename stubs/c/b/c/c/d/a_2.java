// Stand-in for the VPN SDK (stubs/): the backend login method.
package c.b.c.c.d;

public class a_2 {
    public final String type;

    public a_2(String type) {
        this.type = type;
    }
}
