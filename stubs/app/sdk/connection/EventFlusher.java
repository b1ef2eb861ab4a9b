// Stand-in for the VPN SDK (stubs/): flushes the tracker's queue in the background.
package app.sdk.connection;

import app.sdk.core.tracking.Tracker;
import app.sdk.tasks.Task;

public class EventFlusher {
    public final Tracker target;

    public EventFlusher(Tracker target) {
        this.target = target;
    }

    public Task flush() {
        return Task.call(new FlushTask(this), Task.BACKGROUND_EXECUTOR);
    }
}
