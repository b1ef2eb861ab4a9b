/*
 * Runs periodic connection probes while the VPN is connected and reports their results when it
 * goes idle or paused. A CONNECTED event starts one test cycle if none is active: attempt 1 is
 * scheduled 10 seconds later, and the session info is passed through ProbeInfoExtractor and
 * ProbeInfoUpdater. Each TestAttemptRunnable waits for its probe result, files it under its server
 * location and schedules the next attempt. An IDLE or PAUSED event cancels the cycle, turns each
 * location's list into a ProbeReportTask for Tracker, and empties the map. testFuture is guarded
 * by this service's monitor and pendingResults by the map's own monitor.
 */
package app.sdk.connection;

import android.os.Bundle;

import app.sdk.core.data.ServerLocation;
import app.sdk.core.logging.Logger;
import app.sdk.core.tracking.BundleTask;
import app.sdk.core.tracking.Tracker;
import app.sdk.core.vpn.ConnectionState;
import app.sdk.tasks.Task;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionTestService implements ConnectionEventListener {

    public final SessionProvider session;
    public final VpnStateProvider sessionStore;
    public final ScheduledExecutorService scheduler;
    /**
     * Lists of results per server location, filled by attempts and drained on IDLE or PAUSED.
     * Every access synchronizes on this map.
     */
    public final Map<ServerLocation, List<TestResult>> pendingResults = new HashMap<>();

    /**
     * Guarded by this, and non-null means a test cycle is active. It holds the latest attempt's
     * future, which IDLE or PAUSED cancels; an attempt already running stops by seeing null here.
     */
    public ScheduledFuture<?> testFuture;
    /**
     * Read without a lock when reports are built. If it is null, reports leave out country and
     * transport.
     */
    public ProbeInfo probeInfo;

    public static final Logger LOG = new Logger("ConnectionTestService");

    public ConnectionTestService(
            SessionProvider session,
            EventPipe eventPipe,
            VpnStateProvider sessionStore,
            ScheduledExecutorService scheduler
    ) {
        this.session = session;
        this.sessionStore = sessionStore;
        this.scheduler = scheduler;
        eventPipe.subscribe(this);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof StateChangeEvent) {
            StateChangeEvent stateChangeEvent = (StateChangeEvent) event;
            if (stateChangeEvent.state == ConnectionState.CONNECTED) {
                Logger.delegate.info(LOG.tag, "Got connected state");
                synchronized (this) {
                    // Further CONNECTED events during an active cycle do nothing, so only one
                    // chain of attempts runs at a time.
                    if (this.testFuture == null) {
                        Logger.delegate.info(LOG.tag, "Schedule test");
                        // Only the first attempt uses a delay in seconds. Later attempts use
                        // minutes.
                        this.testFuture =
                                this.scheduler.schedule(new TestAttemptRunnable(this, 1), 10, TimeUnit.SECONDS);
                        this.sessionStore.get().getSessionInfo()
                                .continueWith(ProbeInfoExtractor.INSTANCE, Task.CALLBACK_EXECUTOR, null)
                                .continueWith(new ProbeInfoUpdater(this), Task.CALLBACK_EXECUTOR, null);
                    } else {
                        Logger.delegate.info(LOG.tag, "Skip test");
                    }
                }

            } else {
                if (stateChangeEvent.state == ConnectionState.IDLE || stateChangeEvent.state == ConnectionState.PAUSED) {
                    Logger.delegate.info(LOG.tag, "Got idle/paused state. cancel test");
                    synchronized (this) {
                        if (this.testFuture != null) {
                            // Interrupts the latest attempt if it is still running; its latch wait
                            // ends early and, seeing null here, it records and reschedules
                            // nothing.
                            this.testFuture.cancel(true);
                            this.testFuture = null;
                        }
                    }
                    // report the collected results of every connection, then reset
                    synchronized (pendingResults) {
                        // Each location gets its own report, carrying the shared probeInfo as it
                        // stands at this moment.
                        for (ServerLocation serverLocation : pendingResults.keySet()) {
                            List<TestResult> results = this.pendingResults.get(serverLocation);
                            if (results == null) {
                                continue;
                            }

                            ProbeReportTask trackingTask = new ProbeReportTask(results, serverLocation, this.probeInfo);
                            Tracker.INSTANCE.track(trackingTask);
                        }
                        // Clearing inside the same lock keeps an attempt from adding a result
                        // between the report and the reset. The next cycle then starts empty.
                        this.pendingResults.clear();
                    }
                }
            }
        }
    }

    /**
     * success, durationMs and attemptNumber are fixed at construction. location, error and
     * serverIp start as null and are set afterwards. A result whose location is still null is
     * dropped instead of filed.
     */
    public static class TestResult {
        public final boolean success;
        public final long durationMs;
        public final long attemptNumber;
        public ServerLocation location;
        public String error;
        public String serverIp;

        public TestResult(boolean success, long durationMs, long attemptNumber,
                          long size){
            this.success = success;
            this.durationMs = durationMs;
            this.attemptNumber = attemptNumber;
        }
    }

    public static class ProbeReportTask extends BundleTask {

        public final List<TestResult> results;
        public final ServerLocation location;
        public final ProbeInfo info;

        public ProbeReportTask(List<TestResult> results,
                               ServerLocation location,
                               ProbeInfo probeInfo) {
            super("connection_probe");
            this.results = results;
            this.location = location;
            this.info = probeInfo;
        }

        @Override
        public Bundle buildBundle() {
            Bundle bundle = new Bundle();
            JSONObject notes = new JSONObject();
            JSONArray attempts = new JSONArray();
            int successAttempts = 0;
            int failedAttempts = 0;
            int allAttempts = 0;
            try {
                allAttempts = this.results.size();
                for (TestResult result : this.results) {
                    if (result.success) {
                        successAttempts++;
                    } else {
                        failedAttempts++;
                    }
                    JSONObject attemptObj = new JSONObject();
                    attemptObj.put("attempt", result.attemptNumber);
                    attemptObj.put("error", result.error);
                    attemptObj.put("success", result.success);
                    attemptObj.put("duration", result.durationMs);
                    String serverIp = result.serverIp;
                    if (serverIp != null) {
                        attemptObj.put("server_ip", serverIp.replace(".", "-"));
                    }
                    attempts.put(attemptObj);
                }

                if (this.info != null) {
                    notes.put("country", this.info.country);
                    notes.put("transport", this.info.transport);
                }

                notes.put("caid", this.location.caid);
                boolean isLegacy = this.location == ServerLocation.NONE;
                // A start time is written as a decimal string only for a real location with a
                // non-zero startedAt. The NONE sentinel or 0 gives an empty string.
                notes.put("connection_start_at", isLegacy || location.startedAt == 0L
                        ? ""
                        : Long.toString(location.startedAt));
                notes.put("attempts", attempts);
                notes.put("failed_attempts", failedAttempts);
                notes.put("success_attempts", successAttempts);
                notes.put("total_attempts", allAttempts);

            } catch (JSONException e) {
                // On a JSON error the notes keep only the fields put before the failure, and the
                // bundle is still returned.
                LOG.error(e);
            }

            bundle.putString("caid", this.location.caid);
            bundle.putString("notes", notes.toString());
            return bundle;
        }
    }


    /**
     * One probe attempt. While the cycle is active, each run reschedules a new runnable with the
     * next attempt number.
     */
    public static class TestAttemptRunnable implements Runnable {

        public final ConnectionTestService service;
        public final int attempt;

        public TestAttemptRunnable(ConnectionTestService service, int attempt) {
            this.service = service;
            this.attempt = attempt;
        }

        @Override
        public void run() {
            ConnectionTestService.LOG.debug("Start test attempt: %d", this.attempt);
            // ResultCollector fills this reference and counts down the latch when the probe chain
            // ends, which hands the result back to this executor thread.
            final AtomicReference<TestResult> result = new AtomicReference<>();
            final CountDownLatch waitLatch = new CountDownLatch(1);
            long startTime = System.currentTimeMillis();
            this.service.sessionStore.get().getState()
                    .continueWithTask(new ConnectionProbe(this.service, startTime, this.attempt), Task.CALLBACK_EXECUTOR, null)
                    .continueWith(new ResultCollector(result, waitLatch), Task.CALLBACK_EXECUTOR, null);

            try {
                // Waits at most two minutes. If the wait times out, the result may still be null:
                // nothing is recorded, but the next attempt is still scheduled.
                waitLatch.await(2, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                // Interruption comes from testFuture.cancel(true) on IDLE or PAUSED. The null
                // check below then stops the cycle.
                ConnectionTestService.LOG.error(e);
            }
            Logger.delegate.info(ConnectionTestService.LOG.tag, "Finished test");
            synchronized (this.service) {
                // Null means the cycle was cancelled while this attempt ran, so its result is
                // discarded and nothing more is scheduled. The monitor on this service is taken
                // before the one on pendingResults.
                if (this.service.testFuture != null) {
                    Logger.delegate.info(ConnectionTestService.LOG.tag, "Running yet. Track event");
                    TestResult testResult = result.get();
                    if (testResult != null) {
                        synchronized (this.service.pendingResults) {
                            ServerLocation location = testResult.location;
                            if (location != null) {
                                List<TestResult> results = this.service.pendingResults.get(location);
                                if (results == null) {
                                    // A location seen for the first time gets a new list. The put
                                    // below stores it, and it harmlessly overwrites existing
                                    // entries.
                                    results = new LinkedList<>();
                                }
                                results.add(testResult);
                                this.service.pendingResults.put(location, results);
                            }
                        }
                    }

                    // delay grows by 2 minutes per attempt, capped at 10 minutes
                    int nextTestAttempt = this.attempt + 1;
                    // After attempt 1 the next runs in 4 minutes, then 6 and 8. From attempt 5
                    // onward, for example min(6 * 2, 10), the delay stays at 10.
                    int nextDelay = Math.min(nextTestAttempt * 2, 10);
                    this.service.testFuture = this.service.scheduler
                            .schedule(new TestAttemptRunnable(this.service, nextTestAttempt), nextDelay, TimeUnit.MINUTES);
                }
            }
        }
    }

    /**
     * Country and transport attached to every report, or omitted when no instance is held.
     */
    public static class ProbeInfo {
        public final String country;
        public final String transport;

        public ProbeInfo(String country, String transport) {
            this.country = country;
            this.transport = transport;
        }
    }

}
