// Stand-in for the VPN SDK (stubs/): step that stops the VPN session.
package app.sdk.connection;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

public class z implements Continuation {
    public final e4 vpn;
    public final String reason;

    public z(e4 vpn, String reason) {
        this.vpn = vpn;
        this.reason = reason;
    }

    @Override
    public Object then(Task task) {
        return vpn.stop(reason);
    }
}
