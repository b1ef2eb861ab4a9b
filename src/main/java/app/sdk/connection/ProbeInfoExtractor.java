package app.sdk.connection;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

/**
 * Turns the session info into the country and transport that the probe report notes.
 */
public final class ProbeInfoExtractor implements Continuation {
    public static final ProbeInfoExtractor INSTANCE = new ProbeInfoExtractor();

    @Override
    public Object then(Task task) {
        SessionInfo info = (SessionInfo) task.getResult();
        if (info == null) {
            return null;
        }
        return new ConnectionTestService.ProbeInfo(info.country, info.transport);
    }
}
