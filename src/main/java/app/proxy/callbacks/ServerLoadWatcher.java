/*
 * Runs forever on its own thread: it registers the controller after one second, then every five
 * seconds checks network and account state. It raises a network alert once watchdogTicks reaches
 * 30 while offline with a non-idle request. It moves registrationStatus through REGISTERING and
 * LOADING_SERVER, requesting the server list with a ServerListCallback until loading succeeds.
 * attempts counts those requests.
 */
package app.proxy.callbacks;

import app.sdk.connection.u6;

import com.free.vpn.ninja.application.proxyManager.proxyController;

import java.util.Map;
import java.util.Objects;

import app.connection.state.AccountState;
import app.connection.state.ConnectionState;
import app.connection.state.EventType;

public class ServerLoadWatcher extends Thread {
    public final proxyController controller;

    public ServerLoadWatcher(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AccountState eState, uState;
        eState = AccountState.LOADING_SERVER_SUCCESS;
        uState = AccountState.INTERNET_ERROR;
        // A one-element array serves as a mutable counter cell.
        int attempts[] = {0};
        try {
            Thread.sleep(1000);
            // If the first sleep is interrupted, the exception skips register, and the loop still
            // starts.
            this.controller.register();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        while (true) {
            try {
                Thread.sleep(5000);
                proxyController controller = this.controller;
                // ConnectionWatchdog adds one tick per second, so 30 is about half a minute since
                // the last reset; resetting it here spaces these alerts about that far apart.
                if (controller.watchdogTicks >= 30 && !controller.networkAvailable && controller.pendingState != ConnectionState.IDLE) {
                    controller.watchdogTicks = 0;

                    controller.dispatchEvent(EventType.ON_SHOW_ALERT, "Network Exception Error. Internet Connection is Down or Poor");
                }
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            proxyController controller = this.controller;
            // Without a network, status is forced to INTERNET_ERROR unless loading succeeded
            // within the first 10 attempts.
            if (!controller.networkAvailable && !(controller.registrationStatus == eState && (attempts[0] < 10))) {
                controller.registrationStatus = uState;
            } else {
                AccountState acstatus = controller.registrationStatus;
                if (acstatus != eState) {
                    if (acstatus != eState) {
                        // A missing "[vpnAccess]" entry throws NullPointerException outside the
                        // try, which ends this thread.
                        Map<String, u6> map = u6.a;
                        String str = "[vpnAccess]";
                        u6 sdkRegistry = map.get(str);
                        Objects.requireNonNull(sdkRegistry, "Cannot find initialized sdk instance with name " + str);
                        // When this check fails, status is set to REGISTERING and the pass ends.
                        // On the next pass, with REGISTERING already set, it falls through to
                        // loading servers.
                        if (!sdkRegistry.b().a()) {
                            proxyController controller2 = this.controller;
                            if (controller2.registrationStatus != AccountState.REGISTERING) {
                                controller2.registrationStatus = AccountState.REGISTERING;
                                continue;
                            }
                        }
                        proxyController controller2 = this.controller;

                        // While status stays LOADING_SERVER, no further request is sent; each
                        // request increments attempts.
                        if (controller2.registrationStatus != AccountState.LOADING_SERVER) {
                            controller2.registrationStatus = AccountState.REGISTERATION_SUCCESS;
                            controller2.registrationStatus = AccountState.LOADING_SERVER;
                            attempts[0] = attempts[0] + 1;
                            controller2.registrationStatus = AccountState.LOADING_SERVER;
                            controller2.vpnClient.b().d(new ServerListCallback(controller2));
                        }
                    }
                }
            }
        }
    }

}
