package app.proxy.callbacks;

import app.connection.state.ConnectionState;
import app.connection.state.EventType;
import app.sdk.connection.m6;
import c.b.i.l.a_2;
import c.b.i.n.n;
import com.free.vpn.ninja.application.proxyManager.proxyController;

/**
 * Forwards flag events to the controller. Errors are ignored.
 */
public class ProxyFlagCallback implements a_2 {

    public final proxyController controller;

    public ProxyFlagCallback(proxyController controller) {

        this.controller = controller;
    }

    @Override
    public void a(n nError) {
    }

    @Override
    public void b(Object data) {

        m6 flagEvent = (m6) data;

        // Events are dispatched only while connected. In any other state they are dropped.
        if (controller.state == ConnectionState.CONNECTED) {

            controller.dispatchEvent(
                    EventType.ON_SET_FLAG_FORCED,
                    b.n.a_2.y(flagEvent.d)
            );
        }
    }
}
