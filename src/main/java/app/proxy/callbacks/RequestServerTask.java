/*
 * Clears requestHandler.active and hasError, then chains asynchronous client calls with "m_ui" as
 * the reason. The first continuation runs on Task.BACKGROUND_EXECUTOR and the last wraps a
 * ProxyStateCallback. While active stays false, ConnectionWatchdog's active-dependent branches do
 * nothing.
 */
package app.proxy.callbacks;

import app.sdk.connection.b7;
import app.sdk.connection.e4;
import app.sdk.connection.z;
import app.sdk.tasks.Task;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public final class RequestServerTask implements Runnable {
    public final proxyController controller;

    public RequestServerTask(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        proxyController controller = this.controller;

        controller.requestHandler.active = false;
        controller.requestHandler.hasError = false;

        b7 mClient = controller.vpnClient.a();
        ProxyStateCallback frame = new ProxyStateCallback(controller);

        e4 impl = (e4) mClient;
        long timeout = 0;
        z requestClient = new z(impl, "m_ui");
        impl.f.d(timeout).continueWithTask(requestClient, Task.BACKGROUND_EXECUTOR, null).continueWith(new c.b.f.c_2(frame), impl.e, null);
    }
}
