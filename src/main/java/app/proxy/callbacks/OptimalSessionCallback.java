/*
 * Receives the result of the optimal session request. Both outcomes set requestHandler.ready. An
 * error also stores a readable message and clears reconnecting, so ConnectionWatchdog can report
 * it.
 */
package app.proxy.callbacks;

import app.connection.view.AppUtils;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.free.vpn.ninja.application.proxyManager.proxyController;

public class OptimalSessionCallback implements CompletableCallback {
    public final proxyController controller;

    public OptimalSessionCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void error(VpnException proxyError) {
        controller.requestHandler.setError(AppUtils.getErrorMessage(proxyError));
        controller.requestHandler.ready = true;
        controller.reconnecting = false;
    }

    @Override
    public void complete() {
        controller.requestHandler.ready = true;
    }
}
