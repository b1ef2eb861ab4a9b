// Stand-in for the VPN SDK (stubs/): the SDK's shared state: transport manager and the running session's status.
package app.sdk.connection;

import app.sdk.tasks.Task;

import app.sdk.tasks.Task;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.concurrent.Executor;

public class z6 {
    public static final z6 instance = new z6();
    /** Main-thread executor for callbacks that touch the UI. */
    public static final Executor l_2 = Task.UI_EXECUTOR;

    public final y6 i = new y6();
    public volatile m6 status;

    public static z6 c() {
        return instance;
    }

    /** Task of the running session's status; fails while no session runs. */
    public Task d() {
        m6 current = status;
        if (current == null) {
            return Task.forError(new VpnException("No session", new IllegalStateException("Vpn is not connected")));
        }
        return Task.forResult(current);
    }
}
