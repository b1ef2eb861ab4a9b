package app.proxy.callbacks;

import app.connection.view.AppUtils;
import c.b.i.l.b_2;
import c.b.i.n.n;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.proxyManager.requestHandler;

/**
 * Both outcomes set the request handler active again; only the error path also shows a message and
 * clears busy.
 */
public class ProxyStateCallback implements b_2 {

    public final proxyController controller;

    public ProxyStateCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void b() {
        controller.requestHandler.active = true;
    }

    /**
     * On error, the handler shows the error text and controller.busy is cleared.
     */
    @Override
    public void a(n nError) {
        requestHandler rhandler = controller.requestHandler;
        rhandler.active = true;
        rhandler.setRequest(AppUtils.getErrorMessage(nError));

        controller.busy = false;
    }
}
