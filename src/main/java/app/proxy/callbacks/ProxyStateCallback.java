/*
 * Completion handler for an SDK operation that re-enables the controller's request handler whether
 * the operation succeeds or fails. On error it also stores a user-facing message for the exception
 * and clears the controller's busy flag; a successful completion leaves busy as it is.
 */
package app.proxy.callbacks;

import app.connection.view.AppUtils;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.proxyManager.requestHandler;

public class ProxyStateCallback implements CompletableCallback {

    public final proxyController controller;

    public ProxyStateCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void complete() {
        controller.requestHandler.active = true;
    }

    @Override
    public void error(VpnException nError) {
        requestHandler rhandler = controller.requestHandler;
        rhandler.active = true;
        rhandler.setError(AppUtils.getErrorMessage(nError));

        controller.busy = false;
    }
}
