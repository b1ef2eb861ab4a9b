/*
 * Callable that flushes the owner's target queue and returns null, for running the flush as a
 * submitted task.
 */
package app.sdk.connection;

import java.util.concurrent.Callable;

public final class FlushTask implements Callable {

    public final EventFlusher owner;

    @Override
    public Void call() {
        owner.target.queue.flush();
        return null;
    }

    public FlushTask(EventFlusher flusher) {
        this.owner = flusher;
    }
}
