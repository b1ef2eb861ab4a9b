/*
 * Stores the latest received and sent byte counts on the controller each time the listener reports
 * them; SpeedUpdateTask reads txBytes from there.
 */
package app.proxy.callbacks;

import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.free.vpn.ninja.application.proxyManager.proxyController;

public final class TrafficCallback implements TrafficListener {
    public final proxyController controller;

    public TrafficCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTrafficUpdate(long rxBytes, long txBytes) {
        this.controller.txBytes = txBytes;
        this.controller.rxBytes = rxBytes;
    }


}
