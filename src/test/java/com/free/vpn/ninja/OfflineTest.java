/*
 * Makes the shadow connectivity manager report no active network, starts home and waits for the
 * controller to reach INTERNET_ERROR. It then checks that the servers header shows the network
 * error card instead of opening the server list.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.connection.state.AccountState;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void withoutNetworkServersDoNotLoadAndTheHeaderShowsTheNetworkError() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This has to happen before startHome so that server loading sees no network from the
        // start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        homeController home = TestSupport.startHome();
        waitFor("internet error", 20, () -> proxyController.instance.registrationStatus == AccountState.INTERNET_ERROR);

        home.findViewById(R.id.header_servers).performClick();
        assertEquals("Network Exception Error. Internet Connection is Down or Poor", home.homeViews.messageTitle.getText().toString());
        assertEquals("Request Failure", home.homeViews.messageBody.getText().toString());
        // No screen is pushed, because the servers never loaded.
        assertEquals(0, home.openScreens().size());
    }
}
