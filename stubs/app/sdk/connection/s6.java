// Stand-in for the VPN SDK (stubs/): registry of the listeners of VPN state and traffic.
package app.sdk.connection;

import android.os.Handler;
import android.os.Looper;

import c.b.i.l.e_2;
import c.b.i.l.h_2;
import c.b.i.w.t2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s6 {
    public static final List<h_2> stateListeners = new CopyOnWriteArrayList<>();
    public static final List<e_2> trafficListeners = new CopyOnWriteArrayList<>();

    public static void a(h_2 listener) {
        stateListeners.add(listener);
    }

    public static void a(e_2 listener) {
        trafficListeners.add(listener);
    }

    /** State changes reach the listeners on the main thread, in order. */
    public static void notifyState(final t2 state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (h_2 listener : stateListeners) {
                listener.t0(state);
            }
        });
    }

    public static void notifyTraffic(long rxBytes, long txBytes) {
        for (e_2 listener : trafficListeners) {
            listener.C(rxBytes, txBytes);
        }
    }
}
