/*
 * Runs one full VPN session from the home screen's connect button and forces the first scheduled
 * probe to run at once. After disconnecting, it checks the single connection_probe report in the
 * tracker and its delivery. A second session then checks that cached credentials are reused.
 * probes collects the report bundles from an event list under a lock.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import app.sdk.connection.u6;
import app.sdk.core.tracking.Tracker;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** The VPN service classes, through the SDK stand-in as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class VpnProbeTest {

    @Test
    public void connectProbeDisconnectTracksOneReportAndReusesCredentials() throws Exception {
        homeController home = TestSupport.startHome();
        u6 sdk = u6.a.get("[vpnAccess]");
        home.homeViews.connectButton.performClick();
        waitFor("connected", 30, () -> home.homeViews.connectLabel.getText().toString().equals("DISCONNECT"));
        // The first session makes one load, and the second session later checks that this count is
        // unchanged.
        assertEquals(1, sdk.vpn.credentials.loads);

        // Run the attempt scheduled 10 s after CONNECTED now, not waiting (its own run is then a no-op).
        long delay = sdk.testService.testFuture.getDelay(TimeUnit.MILLISECONDS);
        // More than 2 s still to go shows that the probe has not yet come due by itself.
        assertTrue("first probe in " + delay + " ms", delay > 2000 && delay <= 10000);
        ((Runnable) sdk.testService.testFuture).run();
        // Running it replaces testFuture with the next attempt, expected at least 3 minutes out.
        ScheduledFuture<?> next = sdk.testService.testFuture;
        assertTrue("second probe kept", next.getDelay(TimeUnit.MINUTES) >= 3);

        home.homeViews.connectButton.performClick();
        waitFor("disconnected", 30, () -> home.homeViews.connectLabel.getText().toString().equals("Tap To Connect"));
        assertTrue("second probe cancelled on idle", next.isCancelled());
        // The tracked list serves both as its own lock and as the events that are read.
        List<Bundle> reports = probes(Tracker.INSTANCE.tracked, Tracker.INSTANCE.tracked);
        assertEquals(1, reports.size());
        String country = proxyController.instance.currentCountry;
        JSONObject notes = new JSONObject(reports.get(0).getString("notes"));
        assertEquals(country, notes.getString("country"));
        assertEquals(1, notes.getInt("total_attempts"));
        assertEquals(1, notes.getInt("success_attempts"));
        JSONObject attempt = notes.getJSONArray("attempts").getJSONObject(0);
        assertEquals(1, attempt.getInt("attempt"));
        assertTrue(attempt.getBoolean("success"));
        assertEquals(sdk.backend.server(country).getString("address").replace('.', '-'), attempt.getString("server_ip"));
        // Delivery is checked on the queue's delivered list while holding the queue as the lock.
        waitFor("flushed", 5, () -> probes(Tracker.INSTANCE.queue, Tracker.INSTANCE.queue.delivered).size() == 1);

        // A second session takes the credentials from the cache, not the backend.
        home.homeViews.connectButton.performClick();
        waitFor("connected again", 30, () -> home.homeViews.connectLabel.getText().toString().equals("DISCONNECT"));
        assertEquals(1, sdk.vpn.credentials.loads);
        // The credentials in use must equal the cached "credentials" entry.
        assertEquals(sdk.vpn.credentialsStore.credentials, sdk.vpn.credentials.cache.entries.get("credentials").value);
    }

    static List<Bundle> probes(Object lock, List<Pair<String, Bundle>> events) {
        List<Bundle> found = new ArrayList<>();
        // The list is read only while holding the given lock, so callers must pass the object that
        // guards that list.
        synchronized (lock) {
            for (Pair<String, Bundle> event : events) {
                if (event.first.equals("connection_probe")) {
                    found.add(event.second);
                }
            }
        }
        return found;
    }
}
