// Stand-in for the VPN SDK (stubs/): step that reports a task's outcome to a completion callback (same as c.b.f.c_2).
package app.sdk.connection;

import c.b.i.l.b_2;

public class l3 extends c.b.f.c_2 {
    public l3(b_2 callback) {
        super(callback);
    }
}
