package com.free.vpn.ninja;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.free.vpn.ninja.application.homeManager.homeController;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts screens and waits for the app's background threads while the main looper runs. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The home screen as the splash opens it once the terms are accepted. */
    public static homeController startHome() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("terms", true).commit();
        return Robolectric.buildActivity(homeController.class).setup().get();
    }

    /** Waits, without running the main looper, for the live threads of this type to end; returns how many. */
    public static int join(Class<? extends Thread> type) throws InterruptedException {
        int joined = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(thread)) {
                thread.join();
                joined++;
            }
        }
        return joined;
    }

    /** Runs the main looper until the condition holds, failing after the given seconds. */
    public static void waitFor(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
