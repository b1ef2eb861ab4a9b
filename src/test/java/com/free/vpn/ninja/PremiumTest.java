/*
 * Tests the premium purchase screen through its billing fields. purchase builds Purchase objects
 * from JSON with a chosen product id and state. recordFlows replaces the screen's billing client
 * with a subclass that notes each requested product id and then calls the inherited method.
 * Purchases placed in the static d_2.owned list are handled when the activity is built, so
 * clearOwned empties that list after every test to keep tests apart. The tests check prices,
 * layouts, the "ads" and "subs_type" preferences, toasts, and the pending, unknown and
 * invalid-signature cases of handlePurchases.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import c.c.a.a.d_2;
import c.c.a.a.e_2;
import c.c.a.a.f_2;
import c.c.a.a.g_2;
import c.c.a.a.h_2;

import com.android.billingclient.api.Purchase;
import com.free.vpn.ninja.application.PremiumActivity;
import com.free.vpn.ninja.application.homeManager.homeController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /** A purchase JSON with a signature that is not the store's: the real RSA check refuses it. */
    static Purchase purchase(String id, int state) throws Exception {
        // The token is "t" followed by the state, for example "t2" for state 2.
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t" + state + "\"}", Base64.getEncoder().encodeToString(new byte[256]));
    }

    /** Swaps in a connected billing client that records the products of each launched flow. */
    static <T extends Activity & h_2> List<String> recordFlows(T screen, Consumer<d_2> set) {
        List<String> launched = new ArrayList<>();
        // The screen is passed in two places, which the bound T extends Activity & h_2 allows.
        d_2 client = new d_2(null, screen, screen) {
            @Override
            public g_2 e(Activity activity, f_2 params) {
                // The product id of the first entry in params is recorded before the call is
                // passed on to super, so the inherited behaviour still runs.
                launched.add(params.a.get(0).a());
                return super.e(activity, params);
            }
        };
        // h receives an e_2 whose two methods do nothing, before the client is handed to the
        // caller.
        client.h(new e_2() {
            public void a(g_2 result) {
            }

            public void b() {
            }
        });
        // set lets each test put the client into its own activity's field, for example
        // premium.billingClient.
        set.accept(client);
        return launched;
    }

    @After
    public void clearOwned() {
        // owned is static, so a purchase left in it would be handled by the next activity a test
        // builds.
        d_2.owned.clear();
    }

    @Test
    public void premiumFromHomeIconShowsPricesAndSubscribeEndsUnpaid() {
        homeController home = TestSupport.startHome();
        home.findViewById(R.id.header_premium).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, opened).setup().get();

        // With nothing owned, the monthly and yearly prices are shown, the purchase layout is
        // visible, "ads" is false and "subs_type" holds "premium_0".
        assertEquals("$2.99 /MONTH", premium.freeDetail.getText().toString());
        assertEquals("$19.99 /YEARLY", premium.yearlyText.getText().toString());
        assertEquals(View.VISIBLE, premium.purchaseLayout.getVisibility());
        assertEquals(View.GONE, premium.purchasedLayout.getVisibility());
        assertFalse(premium.prefs.getBoolean("ads", true));
        assertEquals("premium_0", premium.prefs.getString("subs_type", null));

        List<String> launched = recordFlows(premium, c -> premium.billingClient = c);
        premium.findViewById(R.id.premium).performClick();
        premium.findViewById(R.id.premium_yearly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The monthly button requests premium_1 and the yearly button requests premium_3, in click
        // order.
        assertEquals(List.of("premium_1", "premium_3"), launched);
        // The flow ends unpaid: "ads" stays false, no toast is shown and no activity is started.
        assertFalse(premium.prefs.getBoolean("ads", true));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(premium).getNextStartedActivity());

        // The cancel image returns to home.
        premium.cancelImage.performClick();
        assertEquals(homeController.class.getName(),
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handlePurchasesPendingUnknownAndInvalidSignature() throws Exception {
        // A state-2 purchase owned at startup is reported as pending, and its product is still
        // stored as "subs_type".
        d_2.owned.add(purchase("premium_1", 2));
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
        assertEquals("premium_1", premium.prefs.getString("subs_type", null));

        // Premium is set to true before each call so that a reset to false can be seen.
        premium.setPremiumStatus(true);
        // premium_3 with state 0 gives "Purchase Status Unknown" and turns "ads" off.
        premium.handlePurchases(List.of(purchase("premium_3", 0)));
        assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
        assertFalse(premium.prefs.getBoolean("ads", true));

        premium.setPremiumStatus(true);
        // The state-1 entry goes to the signature check and fails there. The state-0 entry after
        // it is never handled, which is why "ads" stays true.
        premium.handlePurchases(List.of(purchase("premium_1", 1), purchase("premium_1", 0)));
        assertEquals("Error : invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue("the loop stopped before the state-0 purchase", premium.prefs.getBoolean("ads", false));
        assertNull(shadowOf(premium).getNextStartedActivity());
    }
}
