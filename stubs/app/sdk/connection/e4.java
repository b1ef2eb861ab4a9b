// Stand-in for the VPN SDK (stubs/): the VPN. There is no tunnel: a session steps through the states on its own
// thread (credentials, then the country's server from the backend), and a stop returns it to IDLE.
package app.sdk.connection;

import android.net.TrafficStats;

import app.sdk.api.client.store.CredentialsStore;
import app.sdk.core.data.ServerLocation;
import app.sdk.core.vpn.ConnectionState;
import app.sdk.tasks.Task;

import app.sdk.tasks.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import com.anchorfree.sdk.SessionConfig;

import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class e4 implements b7 {
    /** Pause between two session steps. */
    public static final long STEP_MS = 200;

    public final TaskTimer f = new TaskTimer();
    /** Executor of stop callbacks. */
    public final Executor e = Task.CALLBACK_EXECUTOR;
    public final Backend backend;
    public final EventPipe events;
    public final CredentialsStore credentialsStore = new CredentialsStore();
    public final CredentialsRepository credentials;
    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-session");
        thread.setDaemon(true);
        return thread;
    });

    public volatile VPNState state = VPNState.IDLE;
    public volatile SessionConfig config;
    public volatile SessionInfo session;
    public long rxStart;
    public long txStart;

    public e4(Backend backend, EventPipe events) {
        this.backend = backend;
        this.events = events;
        this.credentials = new CredentialsRepository(backend, () -> config, TimeUnit.SECONDS.toMillis(10));
        f.scheduler.scheduleAtFixedRate(this::reportTraffic, 1, 1, TimeUnit.SECONDS);
    }

    /** Starts a session. */
    public void a(SessionConfig config, CompletableCallback callback) {
        start(config, callback);
    }

    /** Starts a session on the optimal server: an empty country takes the first listed one. */
    public void b(SessionConfig config, CompletableCallback callback) {
        start(config, callback);
    }

    public void start(final SessionConfig config, final CompletableCallback callback) {
        worker.execute(() -> {
            try {
                this.config = config;
                setState(VPNState.CONNECTING_CREDENTIALS);
                Task loaded = credentials.load(credentialsStore);
                if (!loaded.waitForCompletion(credentials.timeout) || loaded.isFaulted()) {
                    throw new VpnException("Credentials failed", loaded.getError());
                }
                setState(VPNState.CONNECTING_VPN);
                JSONObject server = backend.server(config.country);
                if (server == null) {
                    throw new VpnException("Server unavailable", new IllegalArgumentException("No server for country " + config.country));
                }
                Thread.sleep(STEP_MS);
                String country = server.getString("code");
                session = new SessionInfo(country, config.transport,
                        new ServerLocation(UUID.randomUUID().toString(), System.currentTimeMillis()), server.getString("address"));
                z6.c().status = new m6(country);
                rxStart = TrafficStats.getTotalRxBytes();
                txStart = TrafficStats.getTotalTxBytes();
                setState(VPNState.CONNECTED);
                callback.complete();
            } catch (Exception error) {
                session = null;
                z6.c().status = null;
                setState(VPNState.IDLE);
                callback.error(VpnException.of(error));
            }
        });
    }

    /** Stops the session; stopping while idle fails with a wrong-state error. */
    public Task stop(final String reason) {
        final Task done = Task.create();
        worker.execute(() -> {
            if (state == VPNState.IDLE) {
                done.setError(new VpnException("Stop refused", new IllegalStateException("Vpn is in wrong state IDLE to stop (" + reason + ")")));
                return;
            }
            setState(VPNState.DISCONNECTING);
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            session = null;
            z6.c().status = null;
            setState(VPNState.IDLE);
            done.setResult(null);
        });
        return done;
    }

    public void setState(VPNState newState) {
        state = newState;
        events.post(new StateChangeEvent(ConnectionState.valueOf(newState.name())));
        s6.notifyState(newState);
    }

    public void reportTraffic() {
        if (state == VPNState.CONNECTED) {
            s6.notifyTraffic(Math.max(0, TrafficStats.getTotalRxBytes() - rxStart), Math.max(0, TrafficStats.getTotalTxBytes() - txStart));
        }
    }

    @Override
    public Task getState() {
        return Task.forResult(ConnectionState.valueOf(state.name()));
    }

    @Override
    public Task getSessionInfo() {
        return Task.forResult(session);
    }
}
