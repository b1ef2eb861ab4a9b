/*
 * Retry handler with the same steps as ProxyResetClickListener. It zeroes the proxy counter and
 * asks ServerStatePresenter to handle the current registration state with code 500.
 */
package app.home.ui;

import android.view.View;

import com.free.vpn.ninja.application.homeManager.homeController;

public class ProxyRetryClickListener implements View.OnClickListener {
    public final homeController controller;

    public ProxyRetryClickListener(homeController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.proxy.counter = 0;
        controller.serverStatePresenter.onStateChanged(500L, controller.proxy.getRegistrationState(), controller.fragmentContainer);
    }
}
