// Stand-in for the VPN SDK (stubs/): hands each posted event to every subscriber.
package app.sdk.connection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventPipe {
    public final List<ConnectionEventListener> listeners = new CopyOnWriteArrayList<>();

    public void subscribe(ConnectionEventListener listener) {
        listeners.add(listener);
    }

    public void post(Object event) {
        for (ConnectionEventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
