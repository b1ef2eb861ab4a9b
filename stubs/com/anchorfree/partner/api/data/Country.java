// Stand-in for the VPN SDK (stubs/): a country of the backend's server list.
package com.anchorfree.partner.api.data;

public class Country {
    public final String code;
    public final int servers;

    public Country(String code, int servers) {
        this.code = code;
        this.servers = servers;
    }

    /** Country code. */
    public String getCountry() {
        return code;
    }

    /** Number of servers. */
    public int getServers() {
        return servers;
    }
}
