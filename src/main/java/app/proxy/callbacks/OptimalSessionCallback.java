package app.proxy.callbacks;

import app.connection.view.AppUtils;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public class OptimalSessionCallback implements c.b.i.l.b_2 {
    public final proxyController controller;

    public OptimalSessionCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void a(c.b.i.n.n proxyError) {
        // On error, the message goes to the watchdog, and clearing reconnecting lets it report the
        // next one.
        controller.requestHandler.setRequest(AppUtils.getErrorMessage(proxyError));
        controller.requestHandler.ready = true;
        controller.reconnecting = false;
    }

    @Override
    public void b() {
        // Success leaves reconnecting unchanged.
        controller.requestHandler.ready = true;
    }
}
