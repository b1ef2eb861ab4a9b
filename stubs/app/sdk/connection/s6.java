// Stand-in for the VPN SDK (stubs/): registry of the listeners of VPN state and traffic.
package app.sdk.connection;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s6 {
    public static final List<VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    public static final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();

    public static void a(VpnStateListener listener) {
        stateListeners.add(listener);
    }

    public static void a(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    /** State changes reach the listeners on the main thread, in order. */
    public static void notifyState(final VPNState state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (VpnStateListener listener : stateListeners) {
                listener.vpnStateChanged(state);
            }
        });
    }

    public static void notifyTraffic(long rxBytes, long txBytes) {
        for (TrafficListener listener : trafficListeners) {
            listener.onTrafficUpdate(rxBytes, txBytes);
        }
    }
}
