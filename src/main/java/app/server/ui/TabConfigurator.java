/*
 * Gives each tab created by TabLayoutMediator the icon at its position in the controller's icons
 * array. That array therefore needs at least one entry per tab.
 */
package app.server.ui;

import com.google.android.material.tabs.TabLayoutMediator;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.google.android.material.tabs.TabLayout;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final serverController controller;

    public TabConfigurator(serverController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setIcon(controller.icons[position]);
    }
}
