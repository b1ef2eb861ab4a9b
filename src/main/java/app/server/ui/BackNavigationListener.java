/*
 * Click handler that acts only on the back-navigation view. It quits through the controller's
 * BackNavigator, then asks the controller's ad loader to load a new ad and show it.
 */
package app.server.ui;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.serverManager.serverController;

import java.util.Objects;

public final class BackNavigationListener implements View.OnClickListener {
    public final serverController controller;

    public BackNavigationListener(serverController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        final serverController controller = this.controller;
        Objects.requireNonNull(controller);
        switch(view.getId()) {
            case R.id.m_back_navigation:
                controller.backNavigator.quit();

                // show() is called directly after loadAd, without waiting for the load to finish.
                controller.adLoader.loadAd(new AdRequest.Builder().build());
                controller.adLoader.show();
                break;
        }
    }
}
