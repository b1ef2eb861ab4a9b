// Stand-in for the VPN SDK (stubs/): the event tracker. There is no tracking server: events wait in a queue
// that EventFlusher empties into the delivered list.
package app.sdk.core.tracking;

import android.os.Bundle;
import android.util.Pair;

import app.sdk.connection.EventFlusher;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    /** Every event tracked, in order. */
    public final List<Pair<String, Bundle>> tracked = new ArrayList<>();
    public final EventQueue queue = new EventQueue();
    /** The tracking config read from the SDK storage. */
    public volatile String config = "";
    public final EventFlusher flusher = new EventFlusher(this);

    public void track(BundleTask task) {
        Pair<String, Bundle> event = new Pair<>(task.eventName, task.buildBundle());
        synchronized (tracked) {
            tracked.add(event);
        }
        queue.add(event);
        flusher.flush();
    }

    public static class EventQueue {
        public final List<Pair<String, Bundle>> pending = new ArrayList<>();
        public final List<Pair<String, Bundle>> delivered = new ArrayList<>();

        public synchronized void add(Pair<String, Bundle> event) {
            pending.add(event);
        }

        public synchronized void flush() {
            delivered.addAll(pending);
            pending.clear();
        }
    }
}
