/*
 * Builds the same kind of SessionConfig as ConnectSessionTask and sends it through a different
 * client call with an OptimalSessionCallback. It picks hydra for protocol 2 and UDP OpenVPN
 * otherwise. It turns the "optimal_server" marker into an empty country rather than a random one.
 * There is no try/catch, so an exception propagates to whoever runs this task.
 */
package app.proxy.callbacks;

import app.connection.state.AppSettings;

import app.sdk.connection.b7;
import app.sdk.connection.e4;

import com.anchorfree.sdk.SessionConfig;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import java.util.ArrayList;
import java.util.Objects;

public final class OptimalConnectTask implements Runnable {
    public final proxyController controller;

    public OptimalConnectTask(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        proxyController controller = this.controller;
        Objects.requireNonNull(controller);
        String protocol_string;
        if (AppSettings.protocol == 2) {
            protocol_string = "hydra";
        } else {
            protocol_string = "openvpn_udp";
        }

        // Optimal mode or a missing saved country picks a random country and sets optimalServer;
        // otherwise the saved country is used.
        if (controller.currentCountry.equals("")) {
            if (AppSettings.useOptimal || AppSettings.defaultServer.equals("")) {
                controller.currentCountry = controller.pickRandomCountry();
                controller.optimalServer = true;
            } else {
                controller.currentCountry = AppSettings.defaultServer;
            }
        } else if (controller.currentCountry.equals("optimal_server")) {
            controller.currentCountry = "";
            controller.optimalServer = true;
        }

        // Clearing ready and hasError before sending makes the watchdog wait until
        // OptimalSessionCallback sets ready again.
        controller.requestHandler.ready = false;
        controller.requestHandler.hasError = false;
        // The fallbacks are the same three transports in a fixed order, independent of
        // protocol_string.
        ArrayList<String> transportPriority = new ArrayList<>();
        transportPriority.add("hydra");
        transportPriority.add("openvpn_tcp");
        transportPriority.add("openvpn_udp");

        b7 mClient = controller.vpnClient.a();
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.reason = "m_ui";
        builder.fallbacks.clear();
        builder.fallbacks.addAll(transportPriority);
        builder.transport = protocol_string;
        builder.withPolicy(AppSettings.sessionPolicy);
        builder.l = true;
        builder.country = controller.currentCountry;
        SessionConfig config = builder.build();

        OptimalSessionCallback connectCallback = new OptimalSessionCallback(controller);
        ((e4) mClient).b(config, connectCallback);
    }

}
