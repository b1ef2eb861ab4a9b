/*
 * Exercises the home drawer's menu entries and the terms screen's privacy link by clicking views
 * and inspecting what Robolectric records. Fragments appear in the home screen's openScreens()
 * list, and intents are captured by the shadow activity instead of being launched. Where a click
 * posts work to the main looper, the test idles the looper before it asserts. The support test
 * registers a made-up mail activity in the shadow package manager between two clicks, so it can
 * compare the result with and without a mail handler.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.about.AboutFragment;

import com.free.vpn.ninja.application.PrivacyPolicyActivity;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.splash.splash_terms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Test
    public void aboutOpensAndItsBackButtonClosesIt() {
        homeController home = TestSupport.startHome();
        home.findViewById(R.id.menu_about).performClick();
        // The fragment transaction is posted to the main looper. Idling the looper lets
        // openScreens() contain the About screen before it is cast.
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) home.openScreens().get(0);

        about.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.openScreens().isEmpty());
        // Closing About also leaves the server panel hidden.
        assertEquals(View.GONE, home.serverPanel.getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        homeController home = TestSupport.startHome();
        home.findViewById(R.id.menu_share).performClick();
        // The shadow keeps started intents instead of starting them, so the chooser can be read
        // back here.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real share intent is wrapped inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text ends with the app's own package name, so the check still holds under
        // another application id.
        assertEquals("Ninja VPN | Free Unlimited Hotspot VPN | https://play.google.com/store/apps/details?id="
                + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportSendsMailOnlyWhenAMailAppResolves() {
        homeController home = TestSupport.startHome();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.menu_support).performClick();
        // No activity handles mailto yet, so the click starts nothing.
        assertNull(shadow.getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        // The compose activity gets an ACTION_SENDTO filter with the DEFAULT category and the
        // mailto scheme, so the second click finds a handler that resolves.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mail, filter);
        home.findViewById(R.id.menu_support).performClick();
        Intent sent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto", sent.getData().getScheme());
        assertEquals("support@mail.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void termsLinkShowsThePolicyPageAndHomeGoesBack() {
        splash_terms terms = Robolectric.buildActivity(splash_terms.class).setup().get();
        terms.findViewById(R.id.privacy_link).performClick();
        Intent opened = shadowOf(terms).getNextStartedActivity();
        // The policy activity is built from the captured intent, so it starts the same way the
        // link opened it.
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, opened).setup().get();
        WebView page = privacy.findViewById(R.id.webViewPrivacy);
        assertEquals("https://apps.example/vpn/privacy.html", shadowOf(page).getLastLoadedUrl());

        privacy.homeButton.performClick();
        // The home button finishes the policy activity instead of starting another one.
        assertTrue(privacy.isFinishing());
    }
}
