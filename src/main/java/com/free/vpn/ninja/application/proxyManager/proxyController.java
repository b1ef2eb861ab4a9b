/*
 * Keeps one shared VPN session state for the app and turns SDK callbacks into UI events.
 * observeConnectionState copies SDK states into state. handleState reacts to that state by
 * dispatching events, cancelling the notification or disconnecting on UNKNOWN and ERROR.
 * applyAction moves previousState and pendingState for toggle and server-change requests. Calls
 * have an order: start and restart return until register has succeeded, then start or wait for the
 * transport update before launching a background session task. dispatchEvent drops events until an
 * INITIALIZE event has set activity.
 */
package com.free.vpn.ninja.application.proxyManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import app.connection.state.AccountState;
import app.connection.state.AppSettings;
import app.connection.state.EventType;
import app.connection.state.ServerAction;
import app.connection.state.UpdateStatus;
import app.connection.state.ConnectionState;
import app.components.AppComponents;
import app.proxy.callbacks.ConnectSessionTask;
import app.proxy.callbacks.ConnectedNotifier;
import app.proxy.callbacks.OptimalConnectTask;
import app.proxy.callbacks.RequestServerTask;
import app.proxy.callbacks.StateEventTask;
import app.sdk.tasks.Task;
import app.sdk.connection.b3;
import app.sdk.connection.b_2;
import app.sdk.connection.l3;
import app.sdk.connection.r6;
import app.sdk.connection.s6;
import app.sdk.connection.u6;
import app.sdk.connection.y6;
import app.sdk.connection.z6;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class proxyController {



    /**
     * appController reaches the controller through this eagerly created shared instance.
     */
    public static final proxyController instance = new proxyController();


    public NotificationManager notificationManager = null;
    /**
     * Must be assigned before register runs, which calls through it.
     */
    public u6 vpnClient = null;

    public homeController activity = null;
    public Context appContext = null;

    /**
     * state follows the SDK listener, previousState is written both by that listener and by
     * applyAction, and pendingState holds the next target such as CONNECTED, IDLE or
     * CHANGING_SERVER.
     */
    public ConnectionState previousState;
    public ConnectionState pendingState;
    public ConnectionState state = ConnectionState.IDLE;
    public AccountState registrationStatus = AccountState.UNREGISTERED;
    /**
     * False marks a transition whose one-time steps in handleState still have to run; handleState
     * sets it back to true at the end of every call.
     */
    public boolean handled = true;
    /**
     * While false, start and restart queue a disconnect and report IDLE instead of connecting.
     */
    public boolean ready = true;
    public boolean paused = false;
    public boolean optimalServer = false;
    public boolean starting = false;
    public int retryCount = 0;
    public int failures = 0;
    public long txBytes = 0;
    public long rxBytes = 0;
    public String currentCountry = "";
    /**
     * handleState cancels the notification with this id when the state is IDLE.
     */
    public int notificationId = 4;
    public UpdateStatus updateStatus = UpdateStatus.NOT_UPDATED;


    public proxyController() {

        previousState = ConnectionState.IDLE;
        pendingState = ConnectionState.IDLE;
        requestHandler = new requestHandler();
    }

    /**
     * If true when registration succeeds and pendingState is still IDLE, pendingState becomes
     * CHANGING_SERVER.
     */
    public boolean pendingServer;
    /**
     * Set only by a successful register; start and restart return at once until it is true.
     */
    public boolean registered;
    /**
     * When true, getRegistrationState reports LOADING_SERVER_SUCCESS instead of
     * registrationStatus.
     */
    public boolean serverLoaded;

    public requestHandler requestHandler;

    /** Cleared by the home header and message card clicks. */
    public int counter = 0;
    /** Seconds counted by ConnectionWatchdog; ServerLoadWatcher alerts after 30. */
    public int watchdogTicks = 0;
    /** True while a reported session error waits for the next session callback. */
    public boolean reconnecting = false;
    /** True while the device has a network; servers are loaded only then. */
    public boolean networkAvailable = false;
    public boolean busy = false;
    public boolean loaded = false;

    /**
     * Example: with handled false, state CONNECTED and AppSettings.enabled false, it dispatches
     * ON_ALERT_DISMISS, then ON_CONNECTED, then chains a ConnectedNotifier; a second call in the
     * same state only dispatches ON_CONNECTED because handled is now true.
     */
    public void handleState() {

        if (!this.handled) {
            if (this.state == ConnectionState.CONNECTED) {
                dispatchEvent(EventType.ON_ALERT_DISMISS, null);
            }
        }

        switch (this.state) {
            case CONNECTED:
                dispatchEvent(EventType.ON_CONNECTED, null);

                if (!this.handled && !AppSettings.enabled) {

                    ConnectedNotifier notifier = new ConnectedNotifier(this);
                    // reading the registry makes sure the SDK class is initialized
                    Map<String, u6> instances = u6.a;
                    // The notifier, wrapped in b_2, is chained onto the task returned by
                    // z6.c().d(), so it runs only after that task ends.
                    z6.c().d().continueWith(new b_2(notifier), z6.l_2, null);
                }

                break;
            case IDLE:
                dispatchEvent(EventType.ON_IDLE, null);

                // Uses activity directly, so activity must already be set when an IDLE state is
                // handled.
                NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(this.notificationId);

                if (!this.handled) {
                    dispatchEvent(EventType.ON_CLEAR_FLAG, null);
                }
                break;
            // UNKNOWN and ERROR both lead to a disconnect.
            case UNKNOWN:
            case ERROR:
                // disconnect only queues a background task; state is not changed here.
                disconnect();
                break;
            default:
                break;
        }


        handled = true;
    }

    /**
     * INITIALIZE is consumed here: it binds activity to AppComponents.instance.home and is not
     * forwarded. Other events are posted to the UI thread as a StateEventTask and dropped without
     * notice while activity is null.
     */
    public void dispatchEvent(EventType event, Object props) {
        if (event == EventType.INITIALIZE) {
            this.activity = AppComponents.instance.home;
            return;
        }
        if (this.activity != null) {
            this.activity.runOnUiThread(new StateEventTask(this, event, props));
        }
    }

    /**
     * The result arrives later in a callback, so registered turns true only after this returns; on
     * failure registered keeps its old value and registrationStatus becomes REGISTERATION_FAILURE.
     */
    public void register() {
        this.registrationStatus = AccountState.REGISTERING;
        this.vpnClient.b().f(new AuthMethod("anonymous"), new Callback() {
            @Override
            public void failure(VpnException error) {
                registrationStatus = AccountState.REGISTERATION_FAILURE;
            }

            @Override
            public void success(Object res) {

                // A server change that was waiting when registration finished is recorded as
                // CHANGING_SERVER, but only if nothing else has moved pendingState off IDLE in the
                // meantime.
                if (pendingServer && pendingState == ConnectionState.IDLE) {
                    pendingState = ConnectionState.CHANGING_SERVER;
                }
                registrationStatus = AccountState.REGISTERATION_SUCCESS;
                registered = true;
            }
        });

    }

    /**
     * Registers three transport entries, hydra, openvpn_tcp and openvpn_udp, the two openvpn ones
     * sharing the same factory and credential classes. The callback sets updateStatus to UPDATED
     * on success, or back to NOT_UPDATED on error so the next start or restart tries again.
     */
    public void updateTransports() {
        updateStatus = UpdateStatus.UPDATING;

        ArrayList<r6> transportConfigs = new ArrayList<>();
        transportConfigs.add(new r6("hydra", c.b.i.w.c3.i_2.b(HydraTransportFactory.class), c.b.i.w.c3.i_2.b(HydraCredentialsSource.class)));
        transportConfigs.add(new r6("openvpn_tcp", c.b.i.w.c3.i_2.b(CaketubeTransportFactory.class), c.b.i.w.c3.i_2.b(CaketubeCredentialsSource.class)));
        transportConfigs.add(new r6("openvpn_udp", c.b.i.w.c3.i_2.b(CaketubeTransportFactory.class), c.b.i.w.c3.i_2.b(CaketubeCredentialsSource.class)));


        CompletableCallback listener = new CompletableCallback() {
            @Override
            public void error(VpnException error) {
                updateStatus = UpdateStatus.NOT_UPDATED;
            }

            @Override
            public void complete() {
                updateStatus = UpdateStatus.UPDATED;
            }
        };

        // reading the registry makes sure the SDK class is initialized
        Map<String, u6> instances = u6.a;
        y6 manager = z6.c().i;

        b3 config = new b3(manager, transportConfigs);
        Task.call(config, manager.b).continueWith(new l3(listener), z6.l_2, null);
    }

    /**
     * Maps each SDK state onto the ConnectionState of that name; any other state leaves state as it was.
     * previousState is overwritten after every callback. Errors are ignored.
     */
    public void observeConnectionState() {
        s6.a(new VpnStateListener() {
            @Override
            public void vpnStateChanged(VPNState vpnState) {
                switch (vpnState) {
                    case UNKNOWN:
                        state = ConnectionState.UNKNOWN;
                        break;
                    case CONNECTED:
                        state = ConnectionState.CONNECTED;
                        break;
                    case IDLE:
                        state = ConnectionState.IDLE;
                        break;
                    case PAUSED:
                        state = ConnectionState.PAUSED;
                        // PAUSED, DISCONNECTING and ERROR also call activity directly instead of
                        // going through dispatchEvent, so activity must be set before these states
                        // arrive.
                        activity.onConnectionPaused();
                        break;
                    case CONNECTING_CREDENTIALS:
                        state = ConnectionState.CONNECTING_CREDENTIALS;
                        break;
                    case CONNECTING_PERMISSIONS:
                        state = ConnectionState.CONNECTING_PERMISSIONS;
                        break;
                    case CONNECTING_VPN:
                        state = ConnectionState.CONNECTING_VPN;
                        break;
                    case DISCONNECTING:
                        state = ConnectionState.DISCONNECTING;
                        activity.onConnectionStopped();
                        break;
                    case ERROR:
                        state = ConnectionState.ERROR;
                        activity.onConnectionStopped();
                        break;
                    default:
                        break;
                }
                // Any previousState that applyAction set therefore lasts only until the next SDK
                // callback.
                previousState = state;
            }

            @Override
            public void vpnError(VpnException vpnException) {

            }
        });
    }

    /**
     * Needs activity to be set. Clearing optimalServer makes getServerName return the randomly
     * chosen country. The session itself is not started here; applyAction only sets pendingState
     * to CHANGING_SERVER.
     */
    public void connect() {

        activity.onConnectionStarting();
        optimalServer = false;
        currentCountry = this.pickRandomCountry();
        dispatchEvent(EventType.ON_CONNECTING, null);
        applyAction(ServerAction.CHANGE_SERVER);
    }

    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String name = this.activity.getString(R.string.channel_name);
            String description = this.activity.getString(R.string.channel_description);

            // Notifications posted to this channel must use this same id; creating it again with
            // the same id only updates its name and description.
            String CHANNEL_ID = "vpn_connected";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = this.activity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final String pickRandomCountry() {
        String [] countries = this.activity.getResources().getStringArray(R.array.countries);
        Random random = new Random();
        // Picks uniformly from R.array.countries; an empty array makes nextInt throw
        // IllegalArgumentException.
        return countries[random.nextInt(countries.length)];
    }

    public String getServerName() {
        // "optimal_server" is returned whenever the flag is set, whatever currentCountry holds;
        // connect clears the flag.
        if (this.optimalServer) {
            return "optimal_server";
        }

        return this.currentCountry;
    }

    public AccountState getRegistrationState() {
        if (this.serverLoaded) {
            return AccountState.LOADING_SERVER_SUCCESS;
        }

        return this.registrationStatus;
    }

    /**
     * Checks run in order: not registered returns; NOT_UPDATED starts an update and carries on in
     * the same call without waiting; UPDATING queues a disconnect and reports IDLE; not ready does
     * the same. Example: with updateStatus NOT_UPDATED and ready true, the update is started and
     * ConnectSessionTask is queued in the same call.
     */
    public void start() {
        if (!this.registered) {
            return;
        }

        if (this.updateStatus == UpdateStatus.NOT_UPDATED) {
            this.updateTransports();
        } else if (this.updateStatus == UpdateStatus.UPDATING) {
            this.disconnect();
            // Set right after queuing the disconnect task, which runs later on another thread.
            this.state = ConnectionState.IDLE;
            return;
        }

        if (!this.ready) {
            this.disconnect();
            this.state = ConnectionState.IDLE;
            return;
        }

        this.retryCount = 0;

        // ConnectSessionTask, OptimalConnectTask and RequestServerTask all go through
        // AsyncTask.execute, which uses the default serial executor, so they run one after another
        // in the order they were queued.
        AsyncTask.execute(new ConnectSessionTask(this));
    }

    public void reconnect(boolean clearFlag) {

        // The two branches together reduce to pendingState == CONNECTED, whatever state holds; in
        // that case it shows connecting, marks a server change and disconnects.
        if (this.state == ConnectionState.CONNECTED && this.pendingState == ConnectionState.CONNECTED
            || this.state != ConnectionState.CONNECTED && this.pendingState == ConnectionState.CONNECTED) {

            this.state = ConnectionState.CONNECTING_VPN;
            dispatchEvent(EventType.ON_CONNECTING, null);

            this.pendingState = ConnectionState.CHANGING_SERVER;

            disconnect();
        }

        // Dispatched in every case: ON_CLEAR_FLAG_INSTANT for true, ON_CLEAR_FLAG for false.
        dispatchEvent(!clearFlag ? EventType.ON_CLEAR_FLAG : EventType.ON_CLEAR_FLAG_INSTANT, null);
    }
    /**
     * Same checks as start, except that state is set to IDLE before the disconnect is queued and
     * that it launches OptimalConnectTask instead.
     */
    public void restart() {

        if (!this.registered) {
            return;
        }

        if (this.updateStatus == UpdateStatus.NOT_UPDATED) {
            this.updateTransports();
        } else if (this.updateStatus == UpdateStatus.UPDATING) {
            this.state = ConnectionState.IDLE;
            this.disconnect();
            return;
        }

        if (!this.ready) {
            this.state = ConnectionState.IDLE;
            this.disconnect();
            return;
        }

        this.retryCount = 0;

        AsyncTask.execute(new OptimalConnectTask(this));
    }
    public void disconnect() {
        // Returns at once; stopping happens in RequestServerTask on the background executor.
        AsyncTask.execute(new RequestServerTask(this));
    }
    /**
     * For TOOGLE, previousState CONNECTED, CONNECTING_CREDENTIALS and CONNECTING_VPN move to
     * disconnecting, and so does CONNECTING_PERMISSIONS when pendingState is not IDLE. IDLE, PAUSED
     * and DISCONNECTING, and CONNECTING_PERMISSIONS with IDLE, start connecting. Any other state
     * does nothing.
     */
    public void applyAction(ServerAction action) {

        if (action == ServerAction.TOOGLE) {
            // states that break out of the switch start disconnecting
            switch (this.previousState) {
                case CONNECTED:
                case CONNECTING_CREDENTIALS:
                case CONNECTING_VPN:
                    break;
                case IDLE:
                    this.previousState = ConnectionState.CONNECTING_VPN;
                    this.pendingState = ConnectionState.CONNECTED;
                    this.dispatchEvent(EventType.ON_CONNECTING, null);
                    return;
                case PAUSED:
                case DISCONNECTING:
                    this.previousState = ConnectionState.CONNECTING_VPN;
                    this.dispatchEvent(EventType.ON_CONNECTING, null);
                    this.pendingState = ConnectionState.CONNECTED;
                    return;
                case CONNECTING_PERMISSIONS:
                    if (this.pendingState == ConnectionState.IDLE) {
                        this.previousState = ConnectionState.CONNECTING_VPN;
                        this.dispatchEvent(EventType.ON_CONNECTING, null);
                        this.pendingState = ConnectionState.CONNECTED;
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Example: previousState CONNECTED becomes DISCONNECTING, ON_DISCONNECTING is
            // dispatched and pendingState becomes IDLE; this method does not stop the tunnel
            // itself.
            this.previousState = ConnectionState.DISCONNECTING;
            this.dispatchEvent(EventType.ON_DISCONNECTING, null);
            this.pendingState = ConnectionState.IDLE;
            return;
        }

        if (action == ServerAction.CHANGE_SERVER) {
            // ON_CONNECTING is posted twice, once before and once after previousState changes, so
            // two StateEventTasks reach the UI thread.
            this.dispatchEvent(EventType.ON_CONNECTING, null);
            this.previousState = ConnectionState.CONNECTING_VPN;
            this.dispatchEvent(EventType.ON_CONNECTING, null);
            this.pendingState = ConnectionState.CHANGING_SERVER;
            return;
        }


    }
}
