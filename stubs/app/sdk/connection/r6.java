// Stand-in for the VPN SDK (stubs/): a transport: its name, transport class and credentials source class.
package app.sdk.connection;

import c.b.i.w.c3.i_2;

public class r6 {
    public final String name;
    public final i_2 transport;
    public final i_2 credentials;

    public r6(String name, i_2 transport, i_2 credentials) {
        this.name = name;
        this.transport = transport;
        this.credentials = credentials;
    }
}
