/*
 * Holds a proxyController for code that takes the implemented interface, adding no behaviour of
 * its own.
 */
package app.proxy.callbacks;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public final class ControllerHolder implements c.d.a.b_2.a_2 {
    public final proxyController controller;

    public ControllerHolder(proxyController controller) {
        this.controller = controller;
    }

}
