package app.sdk.connection;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

/**
 * Stores the extracted probe info on the service, for the report made on IDLE or PAUSED.
 */
public final class ProbeInfoUpdater implements Continuation {
    public final ConnectionTestService service;

    public ProbeInfoUpdater(ConnectionTestService service) {
        this.service = service;
    }

    @Override
    public Object then(Task task) {
        service.probeInfo = (ConnectionTestService.ProbeInfo) task.getResult();
        return null;
    }
}
