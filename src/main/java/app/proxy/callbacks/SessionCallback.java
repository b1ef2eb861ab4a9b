/*
 * Receives the result of the session request from ConnectSessionTask. Both outcomes set
 * requestHandler.ready. An error also stores a readable message and clears reconnecting, so
 * ConnectionWatchdog can report it.
 */
package app.proxy.callbacks;

import app.connection.view.AppUtils;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.free.vpn.ninja.application.proxyManager.proxyController;

public class SessionCallback implements CompletableCallback {
    public final proxyController controller;

    public SessionCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void error(VpnException proxyError) {
        this.controller.requestHandler.ready = true;
        this.controller.requestHandler.setError(AppUtils.getErrorMessage(proxyError));
        controller.reconnecting = false;
    }

    @Override
    public void complete() {
        controller.requestHandler.ready = true;
    }
}
