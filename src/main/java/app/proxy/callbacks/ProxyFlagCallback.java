/*
 * Receives the success result of an SDK callback, casts it to an m6 event and forwards a
 * forced-flag event built from the event's d field. It forwards only while the controller reports
 * CONNECTED, and it ignores failures.
 */
package app.proxy.callbacks;

import app.connection.state.ConnectionState;
import app.connection.state.EventType;
import app.sdk.connection.m6;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.free.vpn.ninja.application.proxyManager.proxyController;

public class ProxyFlagCallback implements Callback {

    public final proxyController controller;

    public ProxyFlagCallback(proxyController controller) {

        this.controller = controller;
    }

    @Override
    public void failure(VpnException nError) {
    }

    @Override
    public void success(Object data) {

        m6 flagEvent = (m6) data;

        // A result that arrives in any other connection state is dropped without any effect.
        if (controller.state == ConnectionState.CONNECTED) {

            controller.dispatchEvent(
                    EventType.ON_SET_FLAG_FORCED,
                    b.n.a_2.y(flagEvent.d)
            );
        }
    }
}
