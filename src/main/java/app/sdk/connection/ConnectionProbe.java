package app.sdk.connection;

import app.sdk.core.vpn.ConnectionState;
import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

/**
 * One probe attempt: it succeeds only while the VPN is CONNECTED, and records the attempt number,
 * the time since startTime, and the session's location and server address.
 */
public final class ConnectionProbe implements Continuation {
    public final ConnectionTestService service;
    public final long startTime;
    public final int attempt;

    public ConnectionProbe(ConnectionTestService service, long startTime, int attempt) {
        this.service = service;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    @Override
    public Object then(Task task) {
        ConnectionState state = (ConnectionState) task.getResult();
        boolean connected = state == ConnectionState.CONNECTED;
        ConnectionTestService.TestResult result = new ConnectionTestService.TestResult(connected,
                System.currentTimeMillis() - startTime, attempt, 0);
        SessionInfo session = service.session.get();
        if (session != null) {
            result.location = session.location;
            result.serverIp = session.serverIp;
        }
        if (!connected) {
            result.error = task.isFaulted() ? String.valueOf(task.getError()) : "Not connected: " + state;
        }
        return Task.forResult(result);
    }
}
