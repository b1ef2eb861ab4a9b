package app.proxy.callbacks;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public final class TrafficCallback implements c.b.i.l.e_2 {
    public final proxyController controller;

    public TrafficCallback(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public final void C(long dTime, long tTime) {
        // The second argument is stored as connectTime and the first as disconnectTime.
        this.controller.connectTime = tTime;
        this.controller.disconnectTime = dTime;
    }


}
