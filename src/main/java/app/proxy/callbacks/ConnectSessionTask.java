/*
 * Starts a VPN session for the controller's current country. It maps AppSettings.protocol to a
 * transport name and resolves an empty or "optimal_server" country into a concrete one. It then
 * builds a SessionConfig and sends it to the client with a SessionCallback. It clears
 * requestHandler.ready and hasError first, so ConnectionWatchdog, which polls those flags, waits
 * until the callback sets ready again.
 */
package app.proxy.callbacks;

import app.connection.state.AppSettings;

import app.sdk.connection.b7;
import app.sdk.connection.e4;

import com.anchorfree.sdk.SessionConfig;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import java.util.ArrayList;
import java.util.Objects;

public final class ConnectSessionTask implements Runnable {
    public final proxyController controller;

    public ConnectSessionTask(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        proxyController controller = this.controller;
        Objects.requireNonNull(controller);
        String protocol_string;

        // Protocol 1 selects TCP OpenVPN and 2 selects hydra; any other value, including 0, falls
        // back to UDP OpenVPN.
        if (AppSettings.protocol == 1) {
            protocol_string = "openvpn_tcp";
        } else if (AppSettings.protocol == 2) {
            protocol_string = "hydra";
        } else {
            protocol_string = "openvpn_udp";
        }


        // An empty country means none has been chosen yet. Optimal mode, or no saved default,
        // picks a random country and marks optimalServer; otherwise the saved default is used.
        if (controller.currentCountry.equals(""))

        {
            if (AppSettings.useOptimal || AppSettings.defaultServer.equals("")) {
                controller.currentCountry = controller.pickRandomCountry();
                controller.optimalServer = true;
            } else {
                controller.currentCountry = AppSettings.defaultServer;
            }
        } else {
            // The "optimal_server" marker is replaced with a random country here, whereas
            // OptimalConnectTask clears it to an empty string.
            if (controller.currentCountry.equals("optimal_server")) {
                controller.currentCountry = controller.pickRandomCountry();
                controller.optimalServer = true;
            }

        }
        try

        {
            controller.requestHandler.ready = false;
            controller.requestHandler.hasError = false;
            // The fallback list holds all three transports in a fixed order whatever
            // protocol_string chose, so the chosen transport always appears in it.
            ArrayList<String> transportPriority = new ArrayList<>();
            transportPriority.add("hydra");
            transportPriority.add("openvpn_tcp");
            transportPriority.add("openvpn_udp");

            b7 mClient = controller.vpnClient.a();
            SessionConfig.Builder builder = new SessionConfig.Builder();
            builder.country = controller.currentCountry;
            builder.reason = "m_ui";
            builder.fallbacks.clear();
            builder.fallbacks.addAll(transportPriority);
            builder.transport = protocol_string;
            builder.withPolicy(AppSettings.sessionPolicy);
            builder.l = true;
            SessionConfig config = builder.build();
            SessionCallback connectCallback = new SessionCallback(controller);
            ((e4) mClient).a(config, connectCallback);
        } catch (
                Exception e) {
            // A failure here is only printed, and ready stays false as set above.
            e.printStackTrace();
        }
    }
}
