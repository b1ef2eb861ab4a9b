/*
 * Robolectric tests of the app filter. The first installs a package, connects, and excludes the
 * package through the filter. It then checks that back stores disabled_apps as a JSON array and
 * that the reconnected session config excludes the package. The second checks that a reset
 * confirmed while the pager is still loading keeps the exclusions, and that a reset after the
 * pager shows clears the list and stores an empty array.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connection.state.AppSettings;
import app.list.LoadingThread;
import app.sdk.connection.e4;
import app.sdk.connection.u6;

import com.anchorfree.sdk.SessionConfig;
import com.free.vpn.ninja.application.appManager.appController;
import com.free.vpn.ninja.application.homeManager.homeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFilterTest {
    /**
     * Package installed into the package manager and then found by the text of its row.
     */
    static final String APP = "com.example.chat";

    /**
     * Opens settings from the drawer and then the filter entry inside it, idling the main looper
     * after each click so the fragment transactions run; the newest screen is the filter.
     */
    static appController openFilter(homeController home) {
        home.findViewById(R.id.menu_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.m_proxy_filter_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<androidx.fragment.app.Fragment> screens = home.openScreens();
        return (appController) screens.get(screens.size() - 1);
    }

    /** The row (R.id.app) whose package line shows this text, or null. */
    static View row(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // The row is taken to be two levels above the matching text view.
            return (View) view.getParent().getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void excludedAppIsStoredAndLeftOutOfTheReconnectedSession() {
        PackageInfo chat = new PackageInfo();
        chat.packageName = APP;
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = APP;
        // Installed before startHome, because listInstalledApps reads the installed packages
        // during onCreate.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chat);
        homeController home = TestSupport.startHome();
        e4 vpn = u6.a.get("[vpnAccess]").vpn;
        home.homeViews.connectButton.performClick();
        // The label reading DISCONNECT is taken as the connected state.
        waitFor("connected", 30, () -> home.homeViews.connectLabel.getText().toString().equals("DISCONNECT"));
        // Kept by reference, so a new config object later marks a reconnect.
        SessionConfig first = vpn.config;
        assertTrue(first.excludedApps.isEmpty());

        appController filter = openFilter(home);
        waitFor("rows", 10, () -> row(filter.mView, APP) != null);
        View row = row(filter.mView, APP);
        // Clicking the row excludes the package, and its status line changes to unconnected.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unconnected", ((TextView) row.findViewById(R.id.app_connected)).getText().toString());

        // Back closes only the filter and leaves settings as the one open screen; disabled_apps
        // then holds the JSON text of the one-package list.
        home.onBackPressed();
        assertEquals(1, home.openScreens().size());
        assertEquals("[\"" + APP + "\"]", home.preferences.getString("disabled_apps", null));
        // Allows longer than the first connect, since the session has to go down and come back
        // with the new config.
        waitFor("reconnected", 60, () -> vpn.config != first
                && home.homeViews.connectLabel.getText().toString().equals("DISCONNECT"));
        assertEquals(List.of(APP), vpn.config.excludedApps);
    }

    @Test
    public void resetClearsOnlyWhileThePagerIsShown() throws InterruptedException {
        // disabledApps is static, so it is cleared to drop state left by the other test. The add
        // comes after startHome because loadSettings refills the list during startup.
        AppSettings.disabledApps.clear();
        homeController home = TestSupport.startHome();
        AppSettings.disabledApps.add(APP);
        appController filter = openFilter(home);

        filter.clearPopupButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Resetting Filter Settings", filter.alertTitle.getText().toString());
        // This first confirm comes while LoadingThread is still bringing in the pager, so the list
        // stays and the pager alpha is unchanged.
        filter.clearDataButton.performClick();
        assertEquals(List.of(APP), AppSettings.disabledApps);
        assertTrue(TestSupport.join(LoadingThread.class) > 0);
        assertEquals("pager untouched off the UI thread", 1, filter.pager.getAlpha(), 0);

        // Once the pager is visible and fully opaque, the same two clicks empty the list, and the
        // stored value becomes the empty JSON array.
        waitFor("pager shown", 10, () -> filter.pager.getVisibility() == View.VISIBLE && filter.pager.getAlpha() == 1);
        filter.clearPopupButton.performClick();
        filter.clearDataButton.performClick();
        assertTrue(AppSettings.disabledApps.isEmpty());
        assertEquals("[]", home.preferences.getString("disabled_apps", null));
    }
}
