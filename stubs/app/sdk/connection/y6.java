// Stand-in for the VPN SDK (stubs/): the transport manager: the transports a session may use.
package app.sdk.connection;

import app.sdk.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class y6 {
    /** Executor the transport configuration runs on. */
    public final Executor b = Task.BACKGROUND_EXECUTOR;
    public volatile List<r6> transports = new ArrayList<>();
}
