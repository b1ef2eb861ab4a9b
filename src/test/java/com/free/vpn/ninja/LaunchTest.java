/*
 * Follows the first-launch path. The splash screen fills its progress bar and forwards to the
 * terms screen while the "terms" preference is unset, and forwards to home and finishes once it is
 * true. The terms test clicks the privacy link and the accept button, then checks the stored flag
 * and the started intents. Both tests use the same default preferences through the prefs field.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.free.vpn.ninja.application.PrivacyPolicyActivity;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.splash.splash_controller;
import com.free.vpn.ninja.application.splash.splash_terms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void splashOpensTermsUntilAcceptedThenHome() {
        splash_controller first = Robolectric.buildActivity(splash_controller.class).setup().get();
        // Idling the main looper for four seconds of virtual time lets the splash timer run to the
        // end, leaving the bar at 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(100, first.progressBar.getProgress());
        assertEquals(splash_terms.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The splash stays open while it shows the terms, but finishes when it goes straight to
        // home.
        assertFalse(first.isFinishing());

        // commit() writes synchronously, so the next splash instance reads true.
        prefs.edit().putBoolean("terms", true).commit();
        splash_controller next = Robolectric.buildActivity(splash_controller.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(homeController.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void termsAcceptStoresTermsAndOpensHome_privacyLinkOpensPolicy() {
        splash_terms terms = Robolectric.buildActivity(splash_terms.class).setup().get();
        terms.findViewById(R.id.privacy_link).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());

        // Accepting stores "terms" as true, the flag the splash checks, then opens home and
        // finishes.
        terms.findViewById(R.id.accept).performClick();
        assertTrue(prefs.getBoolean("terms", false));
        assertEquals(homeController.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }
}
