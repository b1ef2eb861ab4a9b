/*
 * Click handler for the header servers icon. It logs the click and zeroes the proxy counter, then
 * asks ServerStatePresenter to open the server list or show an alert for the current registration
 * state, passing 700 as the code.
 */
package app.home.ui;

import android.view.View;

import com.free.vpn.ninja.application.homeManager.homeController;

public class HeaderServersClickListener implements View.OnClickListener {
    public final homeController controller;

    public HeaderServersClickListener(homeController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        homeController.logEvent("HeaderServersIcon");
        controller.proxy.counter = 0;
        controller.serverStatePresenter.onStateChanged(700L, controller.proxy.getRegistrationState(), controller.fragmentContainer);
    }
}
