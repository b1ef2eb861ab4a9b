package app.proxy.callbacks;

import app.connection.view.AppUtils;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public class SessionCallback implements c.b.i.l.b_2 {
    public final proxyController controller;

    public SessionCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void a(c.b.i.n.n proxyError) {
        // Same as OptimalSessionCallback, except that ready is set before the message.
        this.controller.requestHandler.ready = true;
        this.controller.requestHandler.setRequest(AppUtils.getErrorMessage(proxyError));
        controller.reconnecting = false;
    }

    @Override
    public void b() {
        // Success only marks the reply; reconnecting stays as it was.
        controller.requestHandler.ready = true;
    }
}
