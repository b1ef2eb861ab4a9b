/*
 * Checks the proxy controller's connection rules in two ways. The first test calls applyAction
 * directly after setting previousState and pendingState by hand, so it needs no running screen.
 * The other two start the home screen through TestSupport, click the connect button and poll with
 * waitFor until the asynchronous connection settles.
 */
package com.free.vpn.ninja;

import static com.free.vpn.ninja.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import app.connection.state.AccountState;
import app.connection.state.AppSettings;
import app.connection.state.ConnectionState;
import app.connection.state.ServerAction;
import app.sdk.connection.u6;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControllerRulesTest {

    @Test
    public void toggleConnectsFromIdleAndErrorAndDisconnectsFromConnected() {
        proxyController controller = new proxyController();
        // Each of these start states must turn a TOOGLE into a connect: CONNECTED becomes the
        // pending state and CONNECTING_VPN the current one. pendingState is reset to IDLE before
        // each action so that an action which changes nothing fails the assertion.
        ConnectionState[] connecting = {ConnectionState.IDLE, ConnectionState.PAUSED, ConnectionState.DISCONNECTING};
        for (ConnectionState from : connecting) {
            controller.previousState = from;
            controller.pendingState = ConnectionState.IDLE;
            controller.applyAction(ServerAction.TOOGLE);
            assertEquals(from.name(), ConnectionState.CONNECTED, controller.pendingState);
            assertEquals(ConnectionState.CONNECTING_VPN, controller.previousState);
        }
        // States that are connected or still connecting turn the same action into a stop: IDLE is
        // pending and DISCONNECTING is current. pendingState starts at CONNECTED so the change can
        // be seen.
        ConnectionState[] stopping = {ConnectionState.CONNECTED, ConnectionState.CONNECTING_CREDENTIALS, ConnectionState.CONNECTING_VPN};
        for (ConnectionState from : stopping) {
            controller.previousState = from;
            controller.pendingState = ConnectionState.CONNECTED;
            controller.applyAction(ServerAction.TOOGLE);
            assertEquals(from.name(), ConnectionState.IDLE, controller.pendingState);
            assertEquals(ConnectionState.DISCONNECTING, controller.previousState);
        }
        // UNKNOWN is in neither list, and the toggle leaves pendingState at the CONNECTED it was
        // given.
        controller.previousState = ConnectionState.UNKNOWN;
        controller.pendingState = ConnectionState.CONNECTED;
        controller.applyAction(ServerAction.TOOGLE);
        assertEquals(ConnectionState.CONNECTED, controller.pendingState);
    }

    @Test
    public void withNoCurrentCountryTheSavedServerIsConnected() {
        homeController home = TestSupport.startHome();
        // The test waits for LOADING_SERVER_SUCCESS before changing settings, so the click comes
        // after the server list is in place.
        waitFor("servers loaded", 20, () -> proxyController.instance.registrationStatus == AccountState.LOADING_SERVER_SUCCESS);
        AppSettings.defaultServer = "no";
        // With an empty current country, the assertion below shows that the session uses
        // AppSettings.defaultServer, here "no".
        proxyController.instance.currentCountry = "";
        home.homeViews.connectButton.performClick();
        waitFor("connected", 30, () -> home.homeViews.statusText.equals("DISCONNECT"));
        assertEquals("no", u6.a.get("[vpnAccess]").vpn.session.country);
        // The VPN is left idle because the controller instance is shared with later tests.
        ServerListTest.disconnect(home);
    }

    @Test
    public void aSessionErrorReachesTheMessageCard() {
        homeController home = TestSupport.startHome();
        // No server exists for "zz", so connecting ends in an error card whose title names that
        // country.
        proxyController.instance.currentCountry = "zz";
        home.homeViews.connectButton.performClick();
        waitFor("error shown", 30, () -> home.homeViews.messageTitle.getText().toString()
                .equals("Error Occured | No server for country zz"));
        assertEquals("Request Failure", home.homeViews.messageBody.getText().toString());
    }
}
