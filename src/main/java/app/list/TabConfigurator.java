package app.list;

import com.free.vpn.ninja.application.appManager.appController;
import com.google.android.material.tabs.TabLayout;

public final class TabConfigurator implements c.g.b.c.b0.e_2.b_2 {
    public final appController controller;

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        // position indexes tabIcons directly, so the array needs an entry for every tab.
        tab.a(controller.tabIcons[position]);
    }

    public TabConfigurator(appController controller) {
        this.controller = controller;
    }
}
