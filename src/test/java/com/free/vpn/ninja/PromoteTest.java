/*
 * Repeats the PremiumTest checks for the promote screen, reusing its purchase and recordFlows
 * helpers and clearing the shared owned list after each test. Here only the monthly premium_1
 * product is offered. State 0 of premium_3 produces no toast on this screen, while state 0 of
 * premium_1 does.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.PremiumTest.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import c.c.a.a.d_2;

import com.free.vpn.ninja.application.PromoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromoteTest {

    @After
    public void clearOwned() {
        d_2.owned.clear();
    }

    @Test
    public void promoteShowsMonthlyPriceAndSubscribeEndsUnpaid() {
        // An explicit intent is used here, while the second test builds the activity without one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoteActivity.class);
        PromoteActivity promote = Robolectric.buildActivity(PromoteActivity.class, intent).setup().get();
        assertEquals("$2.99 /MONTH", promote.freeDetail.getText().toString());
        assertFalse(promote.prefs.getBoolean("ads", true));

        List<String> launched = PremiumTest.recordFlows(promote, c -> promote.billingClient = c);
        promote.findViewById(R.id.premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The single subscribe button requests only premium_1.
        assertEquals(List.of("premium_1"), launched);
        assertFalse(promote.prefs.getBoolean("ads", true));
        assertNull("a cancelled flow shows nothing", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(promote).getNextStartedActivity());
    }

    @Test
    public void handlePurchasesPendingUnknownAndInvalidSignature() throws Exception {
        d_2.owned.add(purchase("premium_1", 2));
        PromoteActivity promote = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());

        promote.setPremiumStatus(true);
        promote.handlePurchases(List.of(purchase("premium_3", 0)));
        // The count stays at 1, the pending toast from startup, so premium_3 with state 0 adds no
        // toast.
        assertEquals("state 0 of premium_3 is skipped here", 1, ShadowToast.shownToastCount());
        promote.handlePurchases(List.of(purchase("premium_1", 0)));
        // premium_1 with state 0 does give the unknown-status toast and turns "ads" off.
        assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
        assertFalse(promote.prefs.getBoolean("ads", true));

        promote.setPremiumStatus(true);
        // premium_3 with state 1 still goes through the signature check, which fails before the
        // state-0 entry is reached.
        promote.handlePurchases(List.of(purchase("premium_3", 1), purchase("premium_1", 0)));
        assertEquals("Error : invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue("the loop stopped before the state-0 purchase", promote.prefs.getBoolean("ads", false));
        assertNull(shadowOf(promote).getNextStartedActivity());
    }
}
