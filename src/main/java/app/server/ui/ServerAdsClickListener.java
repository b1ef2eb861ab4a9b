/*
 * Click handler that, unless the ads_disabled preference is set, shows the controller's ad and
 * then connects the proxy and leaves the server screen.
 */
package app.server.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;

public class ServerAdsClickListener implements View.OnClickListener {
    public final serverController controller;

    public ServerAdsClickListener(serverController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (!controller.prefs.getBoolean("ads_disabled", false)) {

            // When an ad is ready, connect and quit wait for onAdClosed, which also requests the
            // next ad. Otherwise a load is requested, and connect and quit run at once.
            if (controller.adLoader.isLoaded()) {
                controller.adLoader.show();

                // The listener is attached after show() and replaces any listener set on the
                // loader before.
                controller.adLoader.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        controller.adLoader.loadAd(new AdRequest.Builder().build());

                        proxyController.instance.connect();

                        controller.backNavigator.quit();
                    }
                });
            } else {
                controller.adLoader.loadAd(new AdRequest.Builder().build());
                controller.adLoader.show();
                proxyController.instance.connect();
                controller.backNavigator.quit();
            }

        }
    }
}
