/*
 * Click handler that resets the proxy counter to 0 and re-runs ServerStatePresenter with the
 * current registration state, passing 500 as the code.
 */
package app.home.ui;

import android.view.View;

import com.free.vpn.ninja.application.homeManager.homeController;

public final class ProxyResetClickListener implements View.OnClickListener {
    public final homeController controller;

    public ProxyResetClickListener(homeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        homeController controller = this.controller;
        // Once a server list has opened, onStateChanged returns at once, so later clicks only
        // reset the counter.
        controller.proxy.counter = 0;
        controller.serverStatePresenter.onStateChanged(
                500L, controller.proxy.getRegistrationState(), controller.fragmentContainer);
    }
}
