/*
 * Runs forever on its own thread and, once per second, reconciles the requested state
 * (pendingState) with the actual state, calling start, restart or disconnect. Each tick it first
 * reports any session error from requestHandler, then counts seconds spent waiting for a
 * connection, then acts on the pendingState/state pair. continue skips the rest of a tick.
 * watchdogTicks grows here and is read by ServerLoadWatcher.
 */
package app.proxy.callbacks;

import android.os.Build;

import app.connection.state.ConnectionState;
import app.connection.state.EventType;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public class ConnectionWatchdog extends Thread {
    public final proxyController controller;

    public ConnectionWatchdog(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ConnectionState pState;
        ConnectionState rState;
        EventType eID;

        // Local aliases: eID is ON_SHOW_ALERT, pState is CONNECTED and rState is IDLE.
        eID = EventType.ON_SHOW_ALERT;
        pState = ConnectionState.CONNECTED;
        rState = ConnectionState.IDLE;

        while (true) {
            try {
                Thread.sleep(1000);
                controller.watchdogTicks++;
                // reconnecting blocks further reports until a session error callback clears it.
                // errorMessage is emptied after each check, so each message is reported once.
                if (controller.requestHandler.hasError && !controller.reconnecting) {
                    controller.reconnecting = true;

                    // Check For VPN Permission Problem

                    if (controller.requestHandler.errorMessage.equals("VPN permissions were not granted. Try to reboot device") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP && controller.pendingState != ConnectionState.IDLE) {
                        controller.dispatchEvent(eID, "VPN permissions were not granted. Try to reboot device");
                    }

                    // Check for other exceptions

                    else if (!controller.requestHandler.errorMessage.equals("") && controller.pendingState != ConnectionState.IDLE && !controller.requestHandler.errorMessage.equals("Unknown Exception") && !controller.requestHandler.errorMessage.equals("Network Exception Error. Internet Connection Might be Down or Poor") && !controller.requestHandler.errorMessage.equals("User cancelled vpn start") &&
                            !controller.requestHandler.errorMessage.equals("User cancelled vpn stop") && !controller.requestHandler.errorMessage.contains("wrong state")) {
                        // Empty, network, unknown, user-cancel and "wrong state" messages are
                        // filtered out. For others, watchdogTicks is reset, the thread sleeps 5
                        // seconds, and ticks is set to 5 so the pause still counts.
                        controller.dispatchEvent(eID, controller.requestHandler.errorMessage);
                        controller.watchdogTicks = 0;
                        Thread.sleep(5000);
                        controller.watchdogTicks = 5;
                    }

                    // The message is cleared whether it was shown or filtered.
                    controller.requestHandler.errorMessage = "";
                }

                // retryCount counts consecutive ticks in which a connect is requested, no callback
                // has set ready, and state is not CONNECTED. Any other tick resets it to 0.
                if (!controller.requestHandler.ready) {
                    if (controller.pendingState == ConnectionState.CONNECTED && controller.state != ConnectionState.CONNECTED) {
                        controller.retryCount++;
                    } else {
                        controller.retryCount = 0;
                    }
                } else {
                    controller.retryCount = 0;
                }
                // A count over 60 means about a minute without a connection. It is only acted on
                // while a network is available, and then it alerts and disconnects with pendingState
                // RECONFIGURING.
                if (controller.retryCount > 60 && controller.networkAvailable) {
                    controller.retryCount = 0;
                    controller.watchdogTicks = 0;
                    // This also needs requestHandler.active. If the check fails, both counters are
                    // still reset, so another alert needs 60 more ticks.
                    if (!controller.requestHandler.ready && controller.pendingState != ConnectionState.IDLE && controller.pendingState == ConnectionState.CONNECTED && controller.state != ConnectionState.CONNECTED && controller.requestHandler.active) {
                        controller.dispatchEvent(eID, "Network Exception Error. Internet Connection Might be Down or Poor");
                        controller.pendingState = ConnectionState.RECONFIGURING;
                        controller.disconnect();
                    }
                }


                // When the requested and actual states agree on CONNECTED or IDLE, handleState
                // runs and the tick ends; any mismatch clears handled.
                if (controller.pendingState == controller.state && (controller.state == ConnectionState.CONNECTED || controller.state == rState)) {

                    controller.handleState();
                    continue;
                }
                controller.handled = false;

                // Transitions advance only after a callback has set ready. CONNECTING_SERVER with
                // state IDLE becomes CONNECTED and restarts. A CONNECTED request that has not been
                // reached dispatches ON_CONNECTING and restarts. CHANGING_SERVER starts if already
                // connected, or restarts from IDLE.
                if (controller.requestHandler.ready) {
                    ConnectionState connectionState = controller.pendingState;
                    if (connectionState == ConnectionState.CONNECTING_SERVER) {
                        if (controller.state == rState) {
                            controller.previousState = pState;
                            controller.pendingState = ConnectionState.CONNECTED;
                            controller.restart();
                        }
                    } else if (connectionState == pState) {
                        if (controller.state != ConnectionState.CONNECTED) {
                            controller.previousState = ConnectionState.CONNECTING_SERVER;
                            controller.dispatchEvent(EventType.ON_CONNECTING, null);
                            controller.restart();
                        }
                    } else if (connectionState == ConnectionState.CHANGING_SERVER) {
                        if (controller.state == pState) {
                            controller.previousState = pState;
                            controller.pendingState = pState;
                            controller.start();
                        } else if (controller.state == rState) {
                            controller.pendingState = pState;
                            controller.restart();
                        }
                    }
                }

                // While active, a pending IDLE disconnects unless state is already IDLE or
                // DISCONNECTING. A pending CHANGING_SERVER or CONNECTING_SERVER becomes
                // CONNECTING_SERVER and disconnects, and the ready branch above then turns it into
                // CONNECTED with a restart once state reaches IDLE.
                if (controller.requestHandler.active) {
                    if (controller.pendingState == rState) {
                        if (controller.state == rState || controller.state == ConnectionState.DISCONNECTING) {
                            if (controller.state == rState) {
                                controller.dispatchEvent(EventType.ON_IDLE, null);
                            }
                            continue;
                        }
                        controller.disconnect();
                    } else if (controller.pendingState == ConnectionState.CHANGING_SERVER || controller.pendingState == ConnectionState.CONNECTING_SERVER) {
                        controller.pendingState = ConnectionState.CONNECTING_SERVER;
                        controller.disconnect();
                    }
                }


            } catch (Exception e) {
                // Every exception, including interruption of a sleep, is printed and the loop goes
                // on, so interrupting this thread does not end it.
                e.printStackTrace();
            }
        }
    }
}
