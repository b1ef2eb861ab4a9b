// Stand-in for the VPN SDK (stubs/): a country of the backend's server list.
package c.b.c.c.f;

public class d_2 {
    public final String code;
    public final int servers;

    public d_2(String code, int servers) {
        this.code = code;
        this.servers = servers;
    }

    /** Country code. */
    public String a() {
        return code;
    }

    /** Number of servers. */
    public int b() {
        return servers;
    }
}
