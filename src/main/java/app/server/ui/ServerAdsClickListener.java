package app.server.ui;

import android.view.View;

import c.g.b.b.a.c_2;
import c.g.b.b.a.e_2;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;

public class ServerAdsClickListener implements View.OnClickListener {
    public final serverController controller;

    public ServerAdsClickListener(serverController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while ads_disabled is set.
        if (!controller.prefs.getBoolean("ads_disabled", false)) {

            // When adLoader.a() is true, the connect and quit wait for the m() callback. Otherwise
            // they run at once.
            if (controller.adLoader.a()) {
                controller.adLoader.f();

                controller.adLoader.c(new c_2() {
                    @Override
                    public void m() {
                        controller.adLoader.b(new e_2(new e_2.a_2()));

                        proxyController.instance.connect();

                        controller.serverManager.quit();
                    }
                });
            } else {
                controller.adLoader.b(new e_2(new e_2.a_2()));
                controller.adLoader.f();
                proxyController.instance.connect();
                controller.serverManager.quit();
            }

        }
    }
}
