package app.server.ui;

import c.g.b.c.b0.e_2;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.google.android.material.tabs.TabLayout;

public final class TabConfigurator implements e_2.b_2 {
    public final serverController controller;

    public TabConfigurator(serverController controller) {
        this.controller = controller;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        // The tab position indexes icons directly, so icons needs one entry per tab.
        tab.a(controller.icons[position]);
    }
}
